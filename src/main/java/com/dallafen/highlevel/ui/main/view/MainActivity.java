/*
 * Hosts the app's four bottom tabs and, at start, listens for network changes, asks for runtime
 * permissions and checks that notifications are enabled. init runs these in order: register the
 * connectivity receiver, select the first tab, request permissions, then check notifications. A
 * tab click resets all four icons and labels, highlights the tapped one and calls switchFragment.
 * switchFragment builds each fragment on its first visit and afterwards only hides and shows them,
 * so one instance per tab lives as long as the activity. Back must be pressed twice within
 * TIME_INTERVAL to close every activity.
 */
package com.dallafen.highlevel.ui.main.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.constant.RequestCode;
import com.dl.common.manager.AppManager;
import com.dl.common.receiver.NetReceiver;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.EmulatorUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.dialog.DialogNormal;
import com.dl.common.widget.dialog.DialogSingle;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.course.fragment.view.CourseFragment;
import com.dallafen.highlevel.ui.home.fragment.view.HomeFragment;
import com.dallafen.highlevel.ui.main.contract.IMainContract;
import com.dallafen.highlevel.ui.main.presenter.MainPresenter;
import com.dallafen.highlevel.ui.order.fragment.view.OrderFragment;
import com.dallafen.highlevel.ui.personal.fragment.view.PersonalFragment;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

public class MainActivity extends BaseMvpActivity<IMainContract.View, IMainContract.Presenter> implements IMainContract.View {
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.iv_personal)
    ImageView ivPersonal;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    /**
     * Each tab fragment stays null until switchFragment first opens its tab; hideFragment skips
     * the null ones.
     */
    private HomeFragment homeFragment;
    private CourseFragment courseFragment;
    private OrderFragment orderFragment;
    private PersonalFragment personalFragment;

    /**
     * Registered in initView and unregistered in onDestroy, which must get this same instance.
     */
    private NetReceiver netReceiver;
    /**
     * Time of the last back press in milliseconds, 0 before the first press; onBackPressed reads
     * it and then overwrites it.
     */
    private long mBackPressed;
    private static final int TIME_INTERVAL = 2000; // # milliseconds, desired time passed between two back presses.

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    /**
     * The saved state passed in is not read here.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        initView();
        setDefaultFragment();
        initPermission();
        initNotify();
        // The tabs made from here on read the login state themselves.
        removeStickyEvent("event_login_success");
    }

    /**
     * A login reaches the tabs made before it as they start again, once; then it goes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        removeStickyEvent("event_login_success");
    }

    /**
     * Asks for storage, fine location and phone state in one request through Acp, and the listener
     * gets onGranted or onDenied. When they are granted, the emulator checks run. When any is
     * refused, a dialog leads to the app's settings page.
     */
    private void initPermission() {
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(permission)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {

                        //检查设备是否为模拟器
                        if (EmulatorUtil.checkIsNotRealPhone() || EmulatorUtil.isFeatures() || EmulatorUtil.notHasBlueTooth() || EmulatorUtil.notHasLightSensorManager(mActivity)) {
                            DialogSingle dialog = DialogUtil.buildDialogSingle(mActivity, "设备异常", "检查到您的设备违规(非真机),将限制您的所有功能使用!");
                            dialog.setSure("我知道了");
                            dialog.setSureListener(v -> {
                                // Only this activity is finished, not every activity as
                                // onBackPressed does.
                                finish();
                            });
                            // Made non-cancelable, so the dialog's button is the only way out.
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // The list of refused permissions is not read, so the dialog is the same
                        // whichever permission was refused.
                        DialogSingle dialog = DialogUtil.buildDialogSingle(mActivity, "权限开启", "当前必要权限被禁止,请开启后使用!");
                        dialog.setSure("去开启");
                        dialog.setSureListener(v -> {
                            // Opens this app's own details page in system settings, picked by a
                            // package URI built from the app's package name.
                            Intent intent = new Intent().setAction(ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                            // Request code REFRESH_ACTIVITY is matched in onActivityResult to ask for the
                            // permissions again, so the prompt repeats until they are granted.
                            startActivityForResult(intent, RequestCode.REFRESH_ACTIVITY);
                            dialog.dismiss();
                        });
                        dialog.show();
                    }
                });
    }

    /**
     * Its only work is registering netReceiver for connectivity changes. The field must not be
     * replaced before onDestroy unregisters it.
     */
    private void initView() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        netReceiver = new NetReceiver();
        registerReceiver(netReceiver, intentFilter);
    }

    /**
     * 设置fragment默认
     */
    private void setDefaultFragment() {
        setTabState(ivHome, R.mipmap.main_home_check, tvHome, R.color.text_main_color);
        switchFragment(0);
    }

    /**
     * 恢复 图片以及字体颜色的状态
     */
    private void resetTabState() {
        setTabState(ivHome, R.mipmap.main_home_uncheck, tvHome, R.color.text_common_black);
        setTabState(ivCourse, R.mipmap.main_course_uncheck, tvCourse, R.color.text_common_black);
        setTabState(ivOrder, R.mipmap.main_order_uncheck, tvOrder, R.color.text_common_black);
        setTabState(ivPersonal, R.mipmap.main_personal_uncheck, tvPersonal, R.color.text_common_black);
    }

    /**
     * 设置底部标签的图片以及字体颜色
     */
    private void setTabState(ImageView imageView, int imageResources, TextView textView, int textColor) {
        imageView.setImageResource(imageResources);
        textView.setTextColor(color(textColor));
    }

    /**
     * 切换fragment
     *
     * @param position
     */
    private void switchFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        hideFragment(transaction);
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    // The tag is "tag" plus the position, for example "tag2" for orders. This code
                    // never looks fragments up by tag.
                    transaction.add(R.id.fragment, homeFragment, "tag" + position);

                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (courseFragment == null) {
                    courseFragment = new CourseFragment();
                    transaction.add(R.id.fragment, courseFragment, "tag" + position);
                } else {
                    transaction.show(courseFragment);
                }
                break;
            case 2:
                if (orderFragment == null) {
                    orderFragment = new OrderFragment();
                    transaction.add(R.id.fragment, orderFragment, "tag" + position);
                } else {
                    transaction.show(orderFragment);
                }
                break;
            case 3:
                if (personalFragment == null) {
                    personalFragment = new PersonalFragment();
                    transaction.add(R.id.fragment, personalFragment, "tag" + position);
                } else {
                    transaction.show(personalFragment);
                }
                break;
        }
        // commit schedules the transaction rather than applying it at once, so the fragments
        // change on a later pass of the main thread.
        transaction.commit();
    }

    /**
     * 隐藏所有fragment
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (courseFragment != null) {
            transaction.hide(courseFragment);
        }
        if (orderFragment != null) {
            transaction.hide(orderFragment);
        }
        if (personalFragment != null) {
            transaction.hide(personalFragment);
        }
    }

    /**
     * A dialog appears only when notifications are turned off for this app, and its button opens
     * the app settings page. Unlike the permission dialog, it is not shown again on return,
     * because goToSet starts settings without a request code.
     */
    private void initNotify() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        boolean isOpened = manager.areNotificationsEnabled();
        if (!isOpened) {
            DialogNormal dialog = DialogUtil.buildDialogNormal(mActivity, "权限提示", "当前通知权限被禁止,将影响重要消息推送，建议开启。");
            dialog.setSure("去设置");
            dialog.setSureListener(v -> {
                goToSet();
                dialog.dismiss();
            });
            dialog.show();
        }

    }

    /**
     * Uses startActivity, so no result comes back to onActivityResult.
     */
    private void goToSet() {
        Intent intent = new Intent().setAction(ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
        startActivity(intent);
    }

    @Override
    public IMainContract.Presenter createPresenter() {
        return new MainPresenter();
    }

    /**
     * The activity is its own view.
     */
    @Override
    public IMainContract.View createView() {
        return this;
    }

    /**
     * resetTabState first puts all four tabs back to unselected, so only the tapped one ends up
     * highlighted. Tapping the current tab runs the same transaction again, which hides that tab's
     * fragment and shows it again.
     */
    @OnClick({R.id.ll_home, R.id.ll_course, R.id.ll_order, R.id.ll_personal})
    public void onViewClicked(View view) {
        resetTabState();
        switch (view.getId()) {
            case R.id.ll_home:
                setTabState(ivHome, R.mipmap.main_home_check, tvHome, R.color.text_main_color);
                switchFragment(0);
                break;
            case R.id.ll_course:
                setTabState(ivCourse, R.mipmap.main_course_check, tvCourse, R.color.text_main_color);
                switchFragment(1);
                break;
            case R.id.ll_order:
                setTabState(ivOrder, R.mipmap.main_order_check, tvOrder, R.color.text_main_color);
                switchFragment(2);
                break;
            case R.id.ll_personal:
                setTabState(ivPersonal, R.mipmap.main_personal_check, tvPersonal, R.color.text_main_color);
                switchFragment(3);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * The first press only shows a hint and records the time. A second press within 2000 ms closes
     * every activity through AppManager. Example: presses at t=10000 and t=11500 give 10000+2000 >
     * 11500, so the app exits; a press at t=13000 instead shows the hint again. super is never
     * called, so the default back behaviour does not run.
     */
    @Override
    public void onBackPressed() {
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            AppManager.getInstance().finishAllActivity();
        } else {
            ToastUtil.snack(rootLayout, "再按一次退出");
        }
        // The time is recorded on every press, including the one that exits.
        mBackPressed = System.currentTimeMillis();
    }

    /**
     * Saves nothing and skips super, so no fragment or view state is put into the bundle for the
     * system to restore.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Also does nothing and skips super, matching the empty save above.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(netReceiver);
    }

    /**
     * Any result from the settings screen leads to asking again; resultCode and data are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode.REFRESH_ACTIVITY) {
            initPermission();
        }
    }

}
