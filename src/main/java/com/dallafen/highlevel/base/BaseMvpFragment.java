/*
 * Base fragment for the MVP screens. onCreateView inflates the layout only on the first call and
 * reuses it after that. On every call it binds the views, builds a new view and attaches it to a
 * presenter that is created only once; onDestroy detaches that presenter. setUserVisibleHint and
 * onCreateView together drive onFragmentVisibleChange. The fragment is registered on EventBus
 * between onStart and onStop. The IView methods turn presenter feedback into toasts, dialogs and
 * LoadingLayout states, next to helpers for navigation, calling, login checks and status-bar
 * insets.
 */
package com.dallafen.highlevel.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dl.common.base.MvpCallback;
import com.dl.common.bean.MsgEvent;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.dialog.DialogNormal;
import com.dl.common.widget.dialog.DialogSingle;
import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.user.login.view.LoginActivity;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseMvpFragment<V extends IView, P extends IPresenter<V>> extends Fragment
        implements MvpCallback<V, P>, IView {

    /**
     * Created on the first onCreateView and kept after that; each later view creation re-attaches
     * it to the new mView.
     */
    public P mPresenter;
    public V mView;

    /***
     * 布片的View
     */
    private View rootView;

    /***
     * 加载View
     */
    public LoadingLayout mLoadingLayout;

    /***
     * 是否第一加载
     */
    public boolean isFirst = true;

    /***
     * 是否是刷新
     */
    public boolean isRefresh;

    public Activity mActivity;
    public Context mContext;


    /**
     * Called from onCreate only when an arguments Bundle was set, so implementations can read
     * getArguments() without a null check.
     */
    protected abstract void managerArguments();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            managerArguments();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The last two arguments ensure LayoutParams are inflated properly.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutRes(), container, false);
        }
        // Binding runs on every call, also when rootView was reused from an earlier call.
        ButterKnife.bind(this, rootView);
        mActivity = getActivity();
        mContext = getContext();
        // mView is rebuilt on each call while mPresenter is built once, so attachView always
        // receives the latest view.
        mView = createView();
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        mPresenter.attachView(mView);
        init();
        // If setUserVisibleHint(true) came before the view existed, it only recorded the flag and
        // returned, so the visible callback is fired here after init. isFirst is never changed in
        // this class.
        if (isFragmentVisible && isFirst) {
            onFragmentVisibleChange(true);
        }
        return rootView;
    }

    public abstract int getLayoutRes();

    public abstract void init();

    /**
     * Sequence true, true, false with the view created gives the callbacks true, true, false. A
     * false hint calls back only when the fragment was marked visible, then clears the mark.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isFragmentVisible = true;
        }
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            return;
        }
        if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }

    /**
     * 是否对用户可见
     */
    private boolean isFragmentVisible;

    /**
     * 可见状态变化回调
     *
     * @param isVisible
     */
    public void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter is null here if the view was never created, since it is only built in
        // onCreateView; then there is nothing to detach.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onEvent is sticky, so on each register the last sticky MsgEvent posted is delivered at
        // once on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
    }

    /**
     * The startActivity overloads do nothing when the fragment is detached, because getActivity()
     * is then null. After launching, each plays the swipe-back forward animation.
     */
    public void startActivity(Class<? extends Activity> clazz) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, clazz);
            activity.startActivity(intent);
            BGASwipeBackHelper.executeForwardAnim(activity);
        }
    }

    /**
     * 一个参数
     *
     * @param targetClass
     * @param key
     * @param value
     */
    public void startActivity(Class<?> targetClass, String key, String value) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, targetClass);
            intent.putExtra(key, value);
            activity.startActivity(intent);
            BGASwipeBackHelper.executeForwardAnim(activity);
        }
    }

    /**
     * Same as the String overload, but with an int extra.
     */
    public void startActivity(Class<?> targetClass, String key, int value) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, targetClass);
            intent.putExtra(key, value);
            activity.startActivity(intent);
            BGASwipeBackHelper.executeForwardAnim(activity);
        }
    }

    /**
     * 带bundle参数
     *
     * @param targetClass
     * @param bundle
     */
    public void startActivity(Class<?> targetClass, Bundle bundle) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, targetClass);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            BGASwipeBackHelper.executeForwardAnim(activity);
        }
    }

    /**
     * Uses mContext, which is set in onCreateView, so it works only after the view has been
     * created.
     */
    public int color(int resColor) {
        return ContextCompat.getColor(mContext, resColor);
    }

    /**
     * 给布局增加高度padding 状态栏高度
     *
     * @param context
     * @param view
     */
    public void addTopPadding(Context context, View view) {
        // Each call adds another status-bar height. The height grows only for a fixed positive
        // height, because MATCH_PARENT and WRAP_CONTENT are negative. Example: height 48, status
        // bar 24 gives height 72 and top padding plus 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //增加高度
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += DisplayUtil.getStatusBarHeight(context);
            }
            //增加Padding
            view.setPadding(
                    view.getPaddingLeft(),
                    view.getPaddingTop() + DisplayUtil.getStatusBarHeight(context),
                    view.getPaddingRight(),
                    view.getPaddingBottom());
        }

    }

    /**
     * 给布局增加margin top 状态栏高度
     *
     * @param context
     * @param view
     */
    public void setMargin(Context context, View view) {
        // Adds one more status-bar height to topMargin on every call. Params that are not
        // MarginLayoutParams are set back unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //增加高度
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).topMargin += DisplayUtil.getStatusBarHeight(context);
            }
            view.setLayoutParams(lp);
        }
    }

    /**
     * 读取手机卡上的信息
     *
     * @return
     */
    public boolean readSIMCard() {
        // Returns true when the SIM state is ready; reading the state needs no permission.
        TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * 用户拨打电话
     */
    public void callPhone(String phone) {
        // Asks for CALL_PHONE through Acp. Once it is granted and the SIM is ready, ACTION_DIAL
        // opens the dialer with the number filled in.
        Acp.getInstance(mActivity).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CALL_PHONE)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                if (readSIMCard()) {
                    Intent intentPhone = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + phone));
                    // This is the Fragment's own startActivity(Intent), so no swipe-back animation
                    // is played.
                    startActivity(intentPhone);
                } else {
                    ToastUtil.warn("请插入SIM卡");
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtil.warn("用户拒绝赋予权限");
            }
        });
    }

    /**
     * 弹窗提示
     *
     * @param phone
     */
    public void showTelDialog(String phone) {
        final DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "是否拨打" + phone + "?");
        // Confirming starts the permission and call flow, then dismisses the dialog.
        dialogNormal.setSureListener(v -> {
            callPhone(phone);
            dialogNormal.dismiss();
        });
        dialogNormal.show();
    }

    /**
     * When logged out, it shows the login prompt as well as returning false, so callers only need
     * to return.
     */
    public boolean checkLogin() {
        if (MyApp.getInstance().isLogin()) {
            return true;
        } else {
            showNotLogin();
            return false;
        }
    }

    public void showNotLogin() {
        final DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity, "登录提示", "登录才可进行更多操作,是否登录?");
        dialogNormal.setSureListener(v -> {
            dialogNormal.dismiss();
            // The transition is overridden right after startActivity so that it applies to this
            // launch.
            startActivity(new Intent(mActivity, LoginActivity.class));
            mActivity.overridePendingTransition(R.anim.push_bottom_in, R.anim.anim_stay);
        });
        dialogNormal.show();
    }

    /**
     * 背景变亮或变暗
     *
     * @param bgAlpha 窗口透明度 (0.0--1.0)
     */
    public void backgroundAlpha(float bgAlpha) {
        // alpha ranges from 0.0 to 1.0 and dims the whole activity window. It stays in effect
        // until set again, for example back to 1.0f.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }


    @Override
    public void showMessage(String msg) {
        ToastUtil.warn(msg);
    }

    @Override
    public void showDialogLoading() {
        DialogUtil.buildLoading(mActivity);
    }

    @Override
    public void dismissDialogLoading() {
        DialogUtil.dismiss();
    }


    @Override
    public void showUILoading() {
        // No loading view while isRefresh is set, so a refresh keeps the current content on
        // screen.
        if (!isRefresh && mLoadingLayout != null) {
            mLoadingLayout.showLoading();
        }
    }

    @Override
    public void dismissUILoading() {
        if (mLoadingLayout != null) {
            mLoadingLayout.showContent();
        }
        // Reset on every dismiss, so the next load shows the loading view again unless isRefresh
        // is set once more.
        isRefresh = false;
    }

    @Override
    public void errorUI() {
        if (mLoadingLayout != null) {
            mLoadingLayout.showError();
        }
    }

    @Override
    public void errorDialog(String msg) {
        ToastUtil.error(msg);
    }

    /**
     * Built once and reused; together with the isShowing check, repeated token failures never
     * stack dialogs.
     */
    private DialogSingle dialogToken;

    @Override
    public void onTokenFail() {
        if (dialogToken == null) {
            dialogToken = DialogUtil.buildDialogSingle(mActivity, "异地登录", "当前设备身份验证失败,请重新登录!");
            dialogToken.setSure("去登录");
            dialogToken.setSureListener(v -> {
                // Login state and token are cleared before the login screen opens with exitType 1.
                MyApp.getInstance().setLogin(false);
                MyApp.getInstance().setToken("");
                startActivity(new Intent(mActivity, LoginActivity.class)
                        .putExtra("exitType", 1));
                mActivity.overridePendingTransition(R.anim.push_bottom_in, R.anim.anim_stay);
            });
        }
        if (!dialogToken.isShowing()) {
            dialogToken.show();
        }
    }
}
