/*
 * Settings hub: its rows open the reminder settings, open CheckActivity with type 1 or 2 for the
 * mobile and password rows, or log out. Click handling is set up once in init through
 * ClickManager, while ButterKnife binds the title back button. Each time the screen resumes, it
 * re-reads the stored UserBean and shows one label for each reminder type that is switched on, so
 * changes saved in SetRemindActivity appear on return.
 */
package com.dallafen.highlevel.ui.personal.setting.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.manager.ClickManager;
import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.personal.setting.contract.ISettingContract;
import com.dallafen.highlevel.ui.personal.setting.presenter.SettingPresenter;
import com.dallafen.highlevel.ui.user.bean.UserBean;
import com.dallafen.highlevel.ui.user.login.view.LoginActivity;
import com.dallafen.highlevel.ui.user.password.view.CheckActivity;

/**
 * 设置
 */
public class SettingActivity extends BaseMvpActivity<ISettingContract.View, ISettingContract.Presenter>
        implements ISettingContract.View {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.layout_remind)
    LinearLayout layoutRemind;
    @BindView(R.id.layout_mobile)
    LinearLayout layoutMobile;
    @BindView(R.id.layout_password)
    LinearLayout layoutPassword;
    @BindView(R.id.action_logout)
    TextView actionLogout;
    @BindView(R.id.tv_push)
    TextView tvPush;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_sms)
    TextView tvSms;

    @Override
    public int getContentViewId() {
        return R.layout.personal_setting_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("设置");
        listener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume rather than init so the labels reflect any save made in
        // SetRemindActivity; a label is hidden when its flag is "0" and shown for any other value.
        UserBean userBean = UserInfoUtils.getUserInfo(mActivity);
        tvPush.setVisibility(userBean.getIsAppremind().equals("0") ? View.GONE : View.VISIBLE);
        tvMessage.setVisibility(userBean.getIsLetterremind().equals("0") ? View.GONE : View.VISIBLE);
        tvSms.setVisibility(!userBean.getIsSmsremind().equals("0") ? View.VISIBLE : View.GONE);
    }

    private void listener() {
        ClickManager.getInstance().singleClick(layoutRemind, () -> mSwipeBackHelper.forward(SetRemindActivity.class));
        ClickManager.getInstance().singleClick(layoutMobile, () -> {
            // type tells CheckActivity which row opened it: 1 for the mobile row, 2 for the
            // password row below.
            Intent intent = new Intent(mActivity, CheckActivity.class);
            intent.putExtra("type", 1);
            mSwipeBackHelper.forward(intent);
        });
        ClickManager.getInstance().singleClick(layoutPassword, () -> {
            Intent intent = new Intent(mActivity, CheckActivity.class);
            intent.putExtra("type", 2);
            mSwipeBackHelper.forward(intent);
        });
        ClickManager.getInstance().singleClick(actionLogout, () -> {
            // Login state and token are cleared on the app object before LoginActivity opens with
            // exitType 1, and this screen is left through forwardAndFinish rather than forward.
            MyApp.getInstance().setLogin(false);
            MyApp.getInstance().setToken("");
            Intent intent = new Intent(mActivity, LoginActivity.class);
            intent.putExtra("exitType", 1);
            mSwipeBackHelper.forwardAndFinish(intent);
        });
    }

    @Override
    public ISettingContract.Presenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public ISettingContract.View createView() {
        return this;
    }

    @OnClick(R.id.title_back)
    public void onClick() {
        mSwipeBackHelper.backward();
    }
}
