/*
 * Verifies a phone number by SMS code before either a password reset or a phone-number change. The
 * user types the number and the code, and the two click handlers check the input with CheckUtil
 * before passing it to CheckPresenter. The presenter reports back through sendSmsSuccess and
 * checkSmsSuccess. The int extra "type" read in init decides whether the number field is locked to
 * the stored mobile and which screen opens after a successful check. The countdown timer started
 * after a successful send is kept in a field so onDestroy can cancel it.
 */
package com.dallafen.highlevel.ui.user.password.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.manager.ClickManager;
import com.dl.common.utils.CheckUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.user.mobile.view.MobileActivity;
import com.dallafen.highlevel.ui.user.password.contract.ICheckContract;
import com.dallafen.highlevel.ui.user.password.presenter.CheckPresenter;

public class CheckActivity extends BaseMvpActivity<ICheckContract.View, ICheckContract.Presenter> implements ICheckContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;//标题

    @BindView(R.id.et_mobile)
    EditText etMobile;//手机号码
    @BindView(R.id.line_mobile)
    View lineMobile;

    @BindView(R.id.et_code)
    EditText etCode;//验证码
    @BindView(R.id.line_code)
    View lineCode;

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;//获取验证码
    @BindView(R.id.tv_next)
    TextView tvNext;//下一步

    /**
     * Set only in sendSmsSuccess; it keeps ticking on the get-code button after the screen is gone
     * unless onDestroy cancels it.
     */
    private CountDownTimer timer;//60s计数器

    private int type;//0-忘记密码  1-修改手机号码

    @Override
    public int getContentViewId() {
        return R.layout.activity_check;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("验证手机号码");
        // A missing extra yields 0, the forgot-password flow.
        type = getIntent().getIntExtra("type", 0);
        // Any non-zero type with a stored mobile locks the field to that number, so the code goes
        // to the account's own phone. With no stored mobile, the field stays editable.
        if (type != 0 && !TextUtils.isEmpty(UserInfoUtils.getMobile(mActivity))) {//修改手机号码
            etMobile.setText(UserInfoUtils.getMobile(mActivity));
            etMobile.clearFocus();
            etMobile.setEnabled(false);
        }
        listener();
    }

    private void listener() {
        //手机号码获取焦点
        etMobile.setOnFocusChangeListener((v, hasFocus) ->
                lineMobile.setBackgroundColor(hasFocus ? color(R.color.colorPrimary) : color(R.color.dividerCommon)));

        //验证码获取焦点
        etCode.setOnFocusChangeListener((v, hasFocus) ->
                lineCode.setBackgroundColor(hasFocus ? color(R.color.colorPrimary) : color(R.color.dividerCommon)));

        //下一步
        ClickManager.getInstance().singleClick(tvNext, () -> {
            String mobile = etMobile.getText().toString();
            String code = etCode.getText().toString();
            // Both checks must pass before the presenter is asked to verify, so an invalid number
            // or code sends no request.
            if (CheckUtil.checkMobile(mobile) && CheckUtil.checkCode(code))
                mPresenter.checkSms(mobile, code);
        });

        //获取验证码
        ClickManager.getInstance().singleClick(tvGetCode, () -> {
            String mobile = etMobile.getText().toString();
            if (CheckUtil.checkMobile(mobile))
                mPresenter.getSms(mobile);
        });
    }

    @Override
    public ICheckContract.Presenter createPresenter() {
        return new CheckPresenter();
    }

    @Override
    public ICheckContract.View createView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field after cancelling makes a later pass through here do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                mSwipeBackHelper.backward();
                break;
        }
    }

    /**
     * 发送验证码成功
     */
    @Override
    public void sendSmsSuccess() {
        ToastUtil.success(getString(R.string.send_code_success));
        // A total of 60 * 1000 ms in steps of 1000 ms gives 60 one-second ticks on the get-code
        // button.
        timer = TimeUtil.countDown(tvGetCode, 60 * 1000L, 1000L);
        timer.start();
    }

    /**
     * 检查验证码成功
     */
    @Override
    public void checkSmsSuccess() {
        Intent intent = new Intent();
        // Only type 1 goes to the phone-number change screen. Type 0 and every other value go to
        // the password screen, which needs both the mobile and the code as extras.
        if (type != 1) {//跳转到修改密码界面
            intent.putExtra("mobile", etMobile.getText().toString());
            intent.putExtra("code", etCode.getText().toString());
            intent.setClass(mActivity, PasswordActivity.class);
        } else {//跳转到修改手机号码界面
            intent.putExtra("code", etCode.getText().toString());
            intent.setClass(mActivity, MobileActivity.class);
        }
        mSwipeBackHelper.forwardAndFinish(intent);
    }
}
