/*
 * Screen for changing the account's mobile number: the user enters a new number, requests an SMS
 * code, then submits the number and code together. Each click passes local checks before calling
 * the presenter. The presenter calls back sendSmsSuccess, which starts a 60-second countdown on
 * the get-code button. It calls back changeSuccess when the change succeeds, which clears the
 * login state and opens the login screen. The countdown timer is cancelled in onDestroy.
 */
package com.dallafen.highlevel.ui.user.mobile.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.manager.ClickManager;
import com.dl.common.utils.CheckUtil;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.user.login.view.LoginActivity;
import com.dallafen.highlevel.ui.user.mobile.contract.IMobileContract;
import com.dallafen.highlevel.ui.user.mobile.presenter.MobilePresenter;

import java.util.HashMap;
import java.util.Map;

public class MobileActivity extends BaseMvpActivity<IMobileContract.View, IMobileContract.Presenter> implements IMobileContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.line_mobile)
    View lineMobile;
    @BindView(R.id.line_code)
    View lineCode;

    /**
     * Null until a code has been sent, and set back to null in onDestroy.
     */
    private CountDownTimer timer;

    @Override
    public int getContentViewId() {
        return R.layout.activity_mobile;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("修改手机号");
        listener();
    }

    private void listener() {
        // Each input's underline takes the primary colour while the input has focus and the
        // divider colour otherwise.
        etMobile.setOnFocusChangeListener((v, hasFocus) -> lineMobile.setBackgroundColor(hasFocus ? color(R.color.colorPrimary) : color(R.color.dividerCommon)));
        etCode.setOnFocusChangeListener((v, hasFocus) -> lineCode.setBackgroundColor(hasFocus ? color(R.color.colorPrimary) : color(R.color.dividerCommon)));

        // Submits only when both the number and the code pass CheckUtil; otherwise nothing is
        // sent. The JSON body carries the code, the new number as both phone and userName, and the
        // stored user id.
        ClickManager.getInstance().singleClick(tvNext, () -> {
            String mobile = etMobile.getText().toString();
            String code = etCode.getText().toString();
            if (CheckUtil.checkMobile(mobile) && CheckUtil.checkCode(code)) {
                Map<String, String> map = new HashMap<>();
                map.put("code", code);
                map.put("phone", mobile);
                map.put("userName", mobile);
                map.put("userId", UserInfoUtils.getUid(mActivity));

                mPresenter.changeMobile(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
            }
        });

        // A code is requested only for a number that passes CheckUtil.checkMobile.
        ClickManager.getInstance().singleClick(tvGetCode, () -> {
            String mobile = etMobile.getText().toString();
            if (CheckUtil.checkMobile(mobile)) {
                mPresenter.getSms(mobile);
            }
        });
    }

    @Override
    public IMobileContract.Presenter createPresenter() {
        return new MobilePresenter();
    }

    @Override
    public IMobileContract.View createView() {
        return this;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further countdown ticks from reaching the destroyed screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void changeSuccess() {
        ToastUtil.normal("登录手机号已修改,请重新登录");
        // The number change ends the session: the login flag is cleared and the token emptied
        // before the login screen opens with exitType 1.
        MyApp.getInstance().setLogin(false);
        MyApp.getInstance().setToken("");
        startActivity(new Intent(mActivity, LoginActivity.class).putExtra("exitType", 1));
        mActivity.overridePendingTransition(R.anim.push_bottom_in, R.anim.anim_stay);
    }

    @Override
    public void sendSmsSuccess() {
        ToastUtil.success(getString(R.string.send_code_success));
        // Counts down 60 * 1000 ms in 1000 ms steps, so tvGetCode is updated once a second for 60
        // seconds.
        timer = TimeUtil.countDown(tvGetCode, 60 * 1000, 1000);
        timer.start();
    }
}
