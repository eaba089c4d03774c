/*
 * First registration screen: it collects a mobile number and an SMS code, asks RegisterPresenter
 * to send and then verify the code, and after verification opens RegisterInfoActivity with both
 * values as intent extras. Click handlers check input with CheckUtil before any presenter call, so
 * rejected input never starts a request. A countdown on the get-code button starts after a send
 * succeeds and is kept in timer so onDestroy can cancel it.
 */
package com.dallafen.highlevel.ui.user.register.view;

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
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.user.register.contract.IRegisterContract;
import com.dallafen.highlevel.ui.user.register.presenter.RegisterPresenter;

/**
 * RegisterActivity
 */
public class RegisterActivity extends BaseMvpActivity<IRegisterContract.View, IRegisterContract.Presenter> implements IRegisterContract.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.line_mobile)
    View lineMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.line_code)
    View lineCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_to_agreement)
    TextView tvToAgreement;
    /**
     * Set only in sendSmsSuccess and cleared in onDestroy; null means no countdown has started or
     * it was already cancelled.
     */
    private CountDownTimer timer;

    @Override
    public int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("注册账号");
        listener();
    }

    private void listener() {
        // Each input's underline takes the primary color while focused and goes back to the
        // divider color when focus leaves; the code field below does the same.
        etMobile.setOnFocusChangeListener((view, hasFocus) -> lineMobile.setBackgroundColor(hasFocus ? color(R.color.colorPrimary) : color(R.color.dividerCommon)));

        etCode.setOnFocusChangeListener((view, hasFocus) -> lineCode.setBackgroundColor(hasFocus ? color(R.color.colorPrimary) : color(R.color.dividerCommon)));

        ClickManager.getInstance().singleClick(tvToAgreement, () -> mSwipeBackHelper.forward(RegisterAgreementActivity.class));

        // If CheckUtil.checkMobile rejects the number, no SMS request is made.
        ClickManager.getInstance().singleClick(tvGetCode, () -> {
            String mobile = etMobile.getText().toString();
            if (CheckUtil.checkMobile(mobile)) {
                mPresenter.getSms(mobile);
            }
        });

        // Both checks must pass before verification; mobile and code are read here and read again
        // from the fields in checkSmsSuccess.
        ClickManager.getInstance().singleClick(tvNext, () -> {
            String mobile = etMobile.getText().toString();
            String code = etCode.getText().toString();
            if (CheckUtil.checkMobile(mobile) && CheckUtil.checkCode(code)) {
                mPresenter.checkSms(mobile, code);
            }
        });
    }

    @Override
    public IRegisterContract.Presenter createPresenter() {
        return  new RegisterPresenter();
    }

    @Override
    public IRegisterContract.View createView() {
        return this;
    }



    /**
     * Only the back icon is bound, so the switch has a single case.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating tvGetCode after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void sendSmsSuccess() {
        ToastUtil.success(getString(R.string.send_code_success));
        // TimeUtil.countDown ties the countdown to tvGetCode with 60000 and 1000; the returned
        // timer must be started explicitly and is kept for onDestroy.
        timer = TimeUtil.countDown(tvGetCode, 60000, 1000);
        timer.start();
    }

    @Override
    public void checkSmsSuccess() {
        Intent intent = new Intent(mActivity, RegisterInfoActivity.class);
        // The keys mobile and code must match the ones RegisterInfoActivity reads with
        // getStringExtra.
        intent.putExtra("mobile", etMobile.getText().toString());
        intent.putExtra("code", etCode.getText().toString());
        mSwipeBackHelper.forward(intent);
    }
}
