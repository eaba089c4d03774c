/*
 * Final registration screen: it gathers an account, a display name and a password entered twice,
 * builds a JSON body and hands it to RegisterInfoPresenter. The mobile number and SMS code come as
 * intent extras from RegisterActivity and go into the same body. On success it shows a toast and
 * moves to LoginActivity with forwardAndFinish.
 */
package com.dallafen.highlevel.ui.user.register.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.manager.ClickManager;
import com.dl.common.manager.EditTextManager;
import com.dl.common.utils.CheckUtil;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.user.login.view.LoginActivity;
import com.dallafen.highlevel.ui.user.register.contract.IRegisterInfoContract;
import com.dallafen.highlevel.ui.user.register.presenter.RegisterInfoPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * RegisterInfoActivity
 */
public class RegisterInfoActivity extends BaseMvpActivity<IRegisterInfoContract.View, IRegisterInfoContract.Presenter> implements IRegisterInfoContract.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.line_account)
    View lineAccount;
    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.line_userName)
    View lineUserName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.line_password)
    View linePassword;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.line_password2)
    View linePassword2;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public int getContentViewId() {
        return R.layout.activity_register_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("完善信息");
        listener();
    }

    private void listener() {
        // Each field gets an input rule from EditTextManager with its own number; both password
        // fields use the same value, so the two entries follow the same rule.
        EditTextManager.setInputRule(etAccount, 15);
        EditTextManager.setInputRule(etUserName, 6);
        EditTextManager.setInputRule(etPassword, 16);
        EditTextManager.setInputRule(etPassword2, 16);


        // Underlines follow focus: primary color while a field is focused, divider color
        // otherwise.
        etAccount.setOnFocusChangeListener((view, hasFocus) -> lineAccount.setBackgroundColor(hasFocus ? color(R.color.colorPrimary) : color(R.color.dividerCommon)));

        etUserName.setOnFocusChangeListener((view, hasFocus) -> lineUserName.setBackgroundColor(hasFocus ? color(R.color.colorPrimary) : color(R.color.dividerCommon)));

        etPassword.setOnFocusChangeListener((view, hasFocus) -> linePassword.setBackgroundColor(hasFocus ? color(R.color.colorPrimary) : color(R.color.dividerCommon)));

        etPassword2.setOnFocusChangeListener((view, hasFocus) -> linePassword2.setBackgroundColor(hasFocus ? color(R.color.colorPrimary) : color(R.color.dividerCommon)));

        ClickManager.getInstance().singleClick(tvSubmit, () -> {
            String account = etAccount.getText().toString();
            String name = etUserName.getText().toString();
            String password = etPassword.getText().toString();
            String password2 = etPassword2.getText().toString();
            // Checks run in order and stop at the first problem: empty account, then empty name,
            // then CheckUtil.checkPassword on both entries, and only when all pass is a request
            // made. For example, an empty account with valid passwords shows only the account
            // warning.
            if (TextUtils.isEmpty(account)) {
                ToastUtil.warn("请输入用户名");
            } else if (TextUtils.isEmpty(name)) {
                ToastUtil.warn("请输入姓名");
            } else if (CheckUtil.checkPassword(password, password2)) {
                Map<String, String> map = new HashMap<>();
               map.put("account", account);
               // The password goes into the body as its MD5 digest from DataUtil, never as typed.
               map.put("password", DataUtil.getMD5(password));
               map.put("phone", getIntent().getStringExtra("mobile"));
               // userName is filled from the mobile extra, the same value as phone, while the name
               // typed on this screen goes into nickName.
               map.put("userName", getIntent().getStringExtra("mobile"));
               map.put("code", getIntent().getStringExtra("code"));
               map.put("nickName", name);
                // Gson turns the map into JSON, and DataUtil wraps that text into the RequestBody
                // the presenter passes on.
                mPresenter.register(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
            }
        });



    }

    @Override
    public IRegisterInfoContract.Presenter createPresenter() {
        return new RegisterInfoPresenter();
    }

    @Override
    public IRegisterInfoContract.View createView() {
        return this;
    }

    /**
     * Unlike RegisterActivity, this handler takes no view argument, since only the back icon is
     * bound.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void registerSuccess() {
        ToastUtil.success(getString(R.string.register_success));
        // After a successful registration the flow goes to LoginActivity through forwardAndFinish
        // rather than plain forward.
        mSwipeBackHelper.forwardAndFinish(LoginActivity.class);
    }
}
