/*
 * Login screen that supports password login and SMS-code login and switches between them. The
 * login click builds a JSON body from a map of fields and sends it through the presenter, which
 * calls back loginSuccess or an error dialog. The SMS button asks the presenter for a code and, on
 * success, starts a 60-second countdown on that button. Storage and phone-state permissions are
 * requested on start, and a denial leads to the app's system settings page and another request on
 * return. The exitType extra decides whether back closes only this screen or every activity.
 */
package com.dallafen.highlevel.ui.user.login.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.bean.MsgEvent;
import com.dl.common.constant.RequestCode;
import com.dl.common.manager.AppManager;
import com.dl.common.manager.ClickManager;
import com.dl.common.manager.EditTextManager;
import com.dl.common.utils.CheckUtil;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.dialog.DialogSingle;
import com.google.gson.Gson;
import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.main.view.MainActivity;
import com.dallafen.highlevel.ui.user.bean.LoginBean;
import com.dallafen.highlevel.ui.user.login.contract.ILoginContract;
import com.dallafen.highlevel.ui.user.login.presenter.LoginPresenter;
import com.dallafen.highlevel.ui.user.password.view.CheckActivity;
import com.dallafen.highlevel.ui.user.register.view.RegisterActivity;
import com.dallafen.highlevel.ui.user.register.view.RegisterAgreementActivity;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 登录界面
 */
public class LoginActivity extends BaseMvpActivity<ILoginContract.View, ILoginContract.Presenter> implements ILoginContract.View {


    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_to_password)
    TextView tvToPassword;
    @BindView(R.id.tv_to_register)
    TextView tvToRegister;
    @BindView(R.id.tv_to_agreement)
    TextView tvToAgreement;
    @BindView(R.id.line_mobile)
    View lineMobile;
    @BindView(R.id.line_pwd)
    View linePwd;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Read from the "exitType" intent extra, default 0; 1 makes back finish all activities.
     */
    private int exitType;

    /**
     * True while the password is shown as plain text; starts false to match the masked field.
     */
    private boolean isShow;
    /**
     * Kept so onDestroy can cancel the running countdown.
     */
    private CountDownTimer timer;
    /**
     * Only 1 and 2 are used; any value other than 1 is treated as code login by the click
     * handlers.
     */
    private int loginType = 1; //1:账号密码登录 2：验证码登陆


    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        // Permissions are requested before the listeners are attached.
        initPermission();
        listener();
    }

    private void initView() {
        exitType = getIntent().getIntExtra("exitType", 0);
        // The 16 is passed to EditTextManager's input rule for the password field.
        EditTextManager.setInputRule(etPassword, 16);
        // The title starts in password mode to match loginType 1.
        tvTitle.setText(getString(R.string.login_by_password));


    }

    private void initPermission() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")
                .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // A denied permission shows a dialog whose button opens this app's details
                        // page in system settings.
                        DialogSingle dialog = DialogUtil.buildDialogSingle(mActivity, "权限开启", "当前必要权限被禁止,请开启后使用!");
                        dialog.setSure("去开启");
                        dialog.setSureListener(v -> {
                            Intent intent = new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri
                                    .fromParts("package", getApplicationContext().getPackageName(), null));

                            // REFRESH_ACTIVITY is checked in onActivityResult, which requests the
                            // permissions again after the user returns.
                            startActivityForResult(intent, RequestCode.REFRESH_ACTIVITY);
                            dialog.dismiss();
                        });
                        dialog.show();
                    }
                });
    }

    private void listener() {
        //登陆
        ClickManager.getInstance().singleClick(tvLogin, () -> {
            String mobile = etMobile.getText().toString();
            // The cid sent to the server is the MD5 of the entered mobile number.
            String alias = DataUtil.getMD5(mobile);
            Map<String, String> map = new HashMap<>();
            // Fields shared by both modes go in first; the mode-specific ones are added only after
            // validation passes.
            map.put("loginType", loginType == 1 ? "PWD" : "CODE");
            map.put("cid", alias);
            map.put("clientSource", "app");
            if (loginType == 1) {
                String password = etPassword.getText().toString();
                // If either check fails, nothing is sent and no request body is built.
                if (CheckUtil.checkMobile(mobile) && CheckUtil.checkPassword(password)) {
                    map.put("userName", mobile);
                    // The password is sent as its MD5 hash rather than plain text.
                    map.put("password", DataUtil.getMD5(password));
                    mPresenter.login(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
                }
            } else {
                String code = etCode.getText().toString();
                // Example: in code mode the body is {loginType: CODE, cid: md5(mobile),
                // clientSource: app, userName: mobile, code: code}, with the code sent unhashed.
                if (CheckUtil.checkMobile(mobile) && CheckUtil.checkCode(code)) {
                    map.put("userName", mobile);
                    map.put("code", code);
                    mPresenter.login(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
                }
            }

        });
        //获取验证码
        ClickManager.getInstance().singleClick(tvGetCode, () -> {
            String mobile = etMobile.getText().toString();
            // An invalid number sends no request, so the countdown is not started.
            if (CheckUtil.checkMobile(mobile)) {
                mPresenter.getSms(mobile);
            }
        });
        ClickManager.getInstance().singleClick(tvToPassword, () -> mSwipeBackHelper.forward(CheckActivity.class));
        ClickManager.getInstance().singleClick(tvToRegister, () -> mSwipeBackHelper.forward(RegisterActivity.class));


        etMobile.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                lineMobile.setBackgroundColor(color(R.color.colorPrimary));
            } else {
                lineMobile.setBackgroundColor(color(R.color.dividerCommon));
            }
        });
        // etCode and etPassword both recolor linePwd: primary color while focused, divider color
        // otherwise.
        etCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                linePwd.setBackgroundColor(color(R.color.colorPrimary));
            } else {
                linePwd.setBackgroundColor(color(R.color.dividerCommon));
            }
        });
        etPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                linePwd.setBackgroundColor(color(R.color.colorPrimary));
            } else {
                linePwd.setBackgroundColor(color(R.color.dividerCommon));
            }
        });
        ClickManager.getInstance().singleClick(tvToAgreement, () -> mSwipeBackHelper.forward(RegisterAgreementActivity.class));

    }


    @Override
    public ILoginContract.Presenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public ILoginContract.View createView() {
        // The activity itself is the view the presenter reports to.
        return this;
    }

    @OnClick({R.id.iv_back, R.id.iv_password, R.id.tv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Same rule as onBackPressed, so the back icon and the system back key behave
                // alike.
                if (exitType == 1) {
                    AppManager.getInstance().finishAllActivity();
                } else {
                    mSwipeBackHelper.backward();
                }
                break;
            case R.id.iv_password:
                // The field toggles between masked and plain text, with the eye icon updated to
                // match.
                if (isShow) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPassword.setImageResource(R.mipmap.login_pass_gone);
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPassword.setImageResource(R.mipmap.login_pass_visible);
                }
                isShow = !isShow;
                String pwd = etPassword.getText().toString();
                if (!TextUtils.isEmpty(pwd)) {
                    // Puts the cursor back at the end of the text after the transformation
                    // changes; skipped when the field is empty.
                    etPassword.setSelection(pwd.length());
                }
                break;
            case R.id.tv_switch:
                // Switching swaps the visible input row, and the switch label always names the
                // other mode: in code mode it reads password login, and the reverse.
                if (loginType == 1) {
                    loginType = 2;
                    tvSwitch.setText(getString(R.string.login_by_password));
                    tvTitle.setText(getString(R.string.login_by_code));
                    rlPassword.setVisibility(View.GONE);
                    rlCode.setVisibility(View.VISIBLE);
                } else {
                    loginType = 1;
                    tvTitle.setText(getString(R.string.login_by_password));
                    tvSwitch.setText(getString(R.string.login_by_code));
                    rlPassword.setVisibility(View.VISIBLE);
                    rlCode.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns false to the base activity's swipe-back check.
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any running countdown so it no longer updates tvGetCode after the screen is
        // gone, then drops the reference.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (exitType == 1) {
            AppManager.getInstance().finishAllActivity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void loginSuccess(LoginBean loginBean) {
        // The token is taken from the first Authorization header value; with no headers or an
        // empty list the token is left unchanged.
        if (loginBean.getHeaders() != null) {
            if (loginBean.getHeaders().getAuthorization().size() > 0) {
                MyApp.getInstance().setToken(loginBean.getHeaders().getAuthorization().get(0));
            }
        }
        if (loginBean.getUser() != null) {
            UserInfoUtils.setUserInfo(mActivity, loginBean.getUser());
        }
        // The login flag is set even when the response lacks headers or a user.
        MyApp.getInstance().setLogin(true);
        // A sticky event also reaches subscribers that register after it is posted, such as
        // screens opened next.
        EventBus.getDefault().postSticky(new MsgEvent("event_login_success"));
        // Opens MainActivity with a slide-in-from-bottom animation and finishes this screen so
        // back does not return to it.
        startActivity(new Intent(mActivity, MainActivity.class));
        overridePendingTransition(R.anim.push_bottom_in, R.anim.anim_stay);
        finish();
    }

    @Override
    public void sendSmsSuccess() {
        ToastUtil.success(getString(R.string.send_code_success));
        // 60 * 1000L gives a 60,000 ms countdown on tvGetCode with a tick every 1,000 ms, 60 ticks
        // in all.
        timer = TimeUtil.countDown(tvGetCode, 60 * 1000L, 1000L);
        timer.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings page re-runs the permission request, so the dialog appears
        // again while a permission is still denied.
        if (requestCode == RequestCode.REFRESH_ACTIVITY) {
            initPermission();
        }
    }
}
