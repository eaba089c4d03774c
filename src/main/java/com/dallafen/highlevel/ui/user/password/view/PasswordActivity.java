/*
 * Lets the user set a new password after CheckActivity has verified an SMS code. On submit, the
 * two entries are compared by CheckUtil. When they pass, the first entry is hashed with
 * DataUtil.getMD5 and sent through PasswordPresenter as a JSON body, together with the "mobile"
 * and "code" extras. On changeSuccess, a logged-in user is logged out and sent to LoginActivity. A
 * logged-out user just returns to the previous screen.
 */
package com.dallafen.highlevel.ui.user.password.view;

import android.content.Intent;
import android.os.Bundle;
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
import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.user.login.view.LoginActivity;
import com.dallafen.highlevel.ui.user.password.contract.IPasswordContract;
import com.dallafen.highlevel.ui.user.password.presenter.PasswordPresenter;

import java.util.HashMap;
import java.util.Map;

public class PasswordActivity extends BaseMvpActivity<IPasswordContract.View, IPasswordContract.Presenter> implements IPasswordContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_password)
    EditText etPassword;//输入密码
    @BindView(R.id.line_password)
    View linePassword;

    @BindView(R.id.et_password2)
    EditText etPassword2;//再次输入密码
    @BindView(R.id.line_password2)
    View linePassword2;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;//提交

    @Override
    public int getContentViewId() {
        return R.layout.activity_password;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("设置新密码");
        // Both fields get the same input rule with the value 16, so the entry and its confirmation
        // accept the same text.
        EditTextManager.setInputRule(etPassword, 16);
        EditTextManager.setInputRule(etPassword2, 16);
        listener();
    }

    private void listener() {
        //输入密码获取焦点
        etPassword.setOnFocusChangeListener((v, hasFocus) ->
                linePassword.setBackgroundColor(hasFocus ? color(R.color.colorPrimary) : color(R.color.dividerCommon)));

        //再次密码获取焦点
        etPassword2.setOnFocusChangeListener((v, hasFocus) ->
                linePassword2.setBackgroundColor(hasFocus ? color(R.color.colorPrimary) : color(R.color.dividerCommon)));

        ClickManager.getInstance().singleClick(tvSubmit, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                String password1 = etPassword.getText().toString();
                String password2 = etPassword2.getText().toString();
                // Both the entry and its confirmation are passed in, so a mismatch or a rejected
                // password stops here and nothing is sent.
                if (CheckUtil.checkPassword(password1, password2)) {
                    Map<String, String> map = new HashMap<>();
                    // Only the hash goes into the body; the confirmation is used for the check
                    // alone.
                    map.put("password", DataUtil.getMD5(password1));
                    // The server field userName is filled with the phone number that CheckActivity
                    // put under "mobile". The code is the one it already verified.
                    map.put("userName", getIntent().getStringExtra("mobile"));
                    map.put("code", getIntent().getStringExtra("code"));
                    // The map becomes a JSON object with the keys password, userName and code,
                    // sent as text in a RequestBody.
                    mPresenter.changePassword(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
                }
            }
        });
    }

    @Override
    public IPasswordContract.Presenter createPresenter() {
        return new PasswordPresenter();
    }

    @Override
    public IPasswordContract.View createView() {
        return this;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    /**
     * 修改密码成功
     */
    @Override
    public void changeSuccess() {
        // A logged-in user has the login flag cleared and the token emptied before LoginActivity
        // opens with exitType 1. This way no session from before the change is kept.
        if (MyApp.getInstance().isLogin()) {
            ToastUtil.normal("密码已修改,请重新登录");
            MyApp.getInstance().setLogin(false);
            MyApp.getInstance().setToken("");
            startActivity(new Intent(mActivity, LoginActivity.class).putExtra("exitType", 1));
            mActivity.overridePendingTransition(R.anim.push_bottom_in, R.anim.anim_stay);
        } else {
            ToastUtil.success(getString(R.string.set_success));
            // Without a session, as in the forgot-password flow, the user only goes back to the
            // previous screen.
            mSwipeBackHelper.backward();
        }
    }
}
