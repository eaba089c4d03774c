/*
 * Gives every screen one lifecycle: onCreate sets the layout, binds views, registers the activity
 * with AppManager, builds the view and presenter, attaches them, runs the subclass's init and then
 * subscribes to EventBus, and onDestroy undoes those registrations. Presenters report back through
 * the IView methods here, which map onto toasts, a loading dialog, the page's LoadingLayout and a
 * single re-login dialog. The activity is also the swipe-back delegate and the TakePhoto result
 * listener, and it forwards saved state and activity results to one lazily made TakePhoto
 * instance.
 */
package com.dallafen.highlevel.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dl.common.base.MvpCallback;
import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.AppManager;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.dialog.DialogNormal;
import com.dl.common.widget.dialog.DialogSingle;
import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.user.login.view.LoginActivity;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity 的 MVP 基类:布局与 ButterKnife 绑定、presenter 的创建/绑定/解绑、滑动返回、EventBus、
 * TakePhoto,以及与 BaseMvpFragment 相同的 IView 实现和辅助方法。子类提供布局、view、presenter 和 init()。
 */
public abstract class BaseMvpActivity<V extends IView, P extends IPresenter<V>> extends FragmentActivity
        implements MvpCallback<V, P>, IView, BGASwipeBackHelper.Delegate, TakePhoto.TakeResultListener {

    /**
     * Set to this in onCreate and used as the context for dialogs and login intents.
     */
    public Activity mActivity;
    /**
     * Created and attached in onCreate before init() runs, so init can already call the presenter;
     * detached in onDestroy.
     */
    public P mPresenter;
    public V mView;
    public BGASwipeBackHelper mSwipeBackHelper;

    /***
     * 加载View,由子类 LoadingLayout.wrap(...) 赋值
     */
    public LoadingLayout mLoadingLayout;

    /***
     * 是否是刷新
     */
    public boolean isRefresh;

    /**
     * Made on first use by getTakePhoto(); onCreate calls that first, so it exists before
     * super.onCreate.
     */
    private TakePhoto takePhoto;

    /**
     * Layout resource id; it becomes the content view before ButterKnife binds, so every bound
     * view must exist in it.
     */
    public abstract int getContentViewId();

    /**
     * Runs after the content view is set, views are bound and the presenter is attached.
     */
    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 滑动返回需在 super.onCreate 之前初始化
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        // TakePhoto restores its state from the bundle before the rest of the screen is built.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Binding must follow setContentView, since it looks up views in the layout just set.
        ButterKnife.bind(this);
        mActivity = this;
        AppManager.getInstance().addActivity(this);
        mView = createView();
        mPresenter = createPresenter();
        // Attaching before init() means a presenter call made in init can already reach the view.
        mPresenter.attachView(mView);
        init(savedInstanceState);
        // Registered after init(), so a sticky event delivered on registration finds the screen
        // set up.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register at the end of onCreate; without it EventBus would keep a reference
        // to the finished activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        AppManager.getInstance().removeActivity(this);
    }

    /**
     * Empty default so EventBus always finds a subscriber method. Subclasses override it (without
     * their own @Subscribe) to handle MsgEvent on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
    }

    /**
     * EventBus keeps one sticky event per class, so the sticky MsgEvent is removed only while it
     * is the one with this key.
     */
    public void removeStickyEvent(String request) {
        MsgEvent event = EventBus.getDefault().getStickyEvent(MsgEvent.class);
        if (event != null && event.getRequest().equals(request)) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /*========================= 滑动返回 =========================*/

    @Override
    public boolean isSupportSwipeBack() {
        // Subclasses return false to turn swipe-back off for their screen.
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Called once the user completes the swipe gesture; the helper then closes the page.
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        // Back presses during a swipe are ignored; otherwise the helper closes the page in place
        // of the default back handling, since super.onBackPressed is never called.
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        mSwipeBackHelper.backward();
    }

    /*========================= TakePhoto =========================*/

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so camera, gallery and crop results reach TakePhoto, which then calls
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty by default; screens that pick photos override it to read the result.
     */
    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failed pick or crop shows TakePhoto's message as a warning toast.
        ToastUtil.warn(msg);
    }

    @Override
    public void takeCancel() {
    }

    /*========================= 辅助方法 =========================*/

    public int color(int resColor) {
        return ContextCompat.getColor(this, resColor);
    }

    public void toGONE(View view) {
        view.setVisibility(View.GONE);
    }

    public void toVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 给布局增加状态栏高度:固定高度加高,并加同样的 top padding
     */
    public void addTopPadding(Context context, View view) {
        // Worked example: with a 24 px status bar, a 48 px bar grows to 72 px and its top padding
        // rises by 24, so its content keeps 48 px below the status bar. Only fixed heights above
        // zero grow; match_parent and wrap_content are negative constants and are left alone, and
        // wrap_content grows from the added padding anyway.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += DisplayUtil.getStatusBarHeight(context);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + DisplayUtil.getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 给布局增加状态栏高度的 margin top
     */
    public void setMargin(Context context, View view) {
        // Only MarginLayoutParams carry a top margin; other params are set back unchanged. Each
        // call adds the height again, so repeated calls stack.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += DisplayUtil.getStatusBarHeight(context);
        }
        // Setting the params back makes the view lay out again with the new margin.
        view.setLayoutParams(lp);
    }

    /**
     * Returns at once: when logged out it shows the prompt and returns false, so the caller should
     * stop its action. The login screen opens only if the user confirms.
     */
    public boolean checkLogin() {
        if (MyApp.getInstance().isLogin()) {
            return true;
        }
        final DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity, "登录提示", "登录才可进行更多操作,是否登录?");
        dialogNormal.setSureListener(v -> {
            dialogNormal.dismiss();
            startActivity(new Intent(mActivity, LoginActivity.class));
            overridePendingTransition(R.anim.push_bottom_in, R.anim.anim_stay);
        });
        dialogNormal.show();
        return false;
    }

    /*========================= IView =========================*/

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
        // Skipped during pull-to-refresh so the refresh header is not covered by the page loader.
        if (!isRefresh && mLoadingLayout != null) {
            mLoadingLayout.showLoading();
        }
    }

    @Override
    public void dismissUILoading() {
        if (mLoadingLayout != null) {
            mLoadingLayout.showContent();
        }
        // Reset here so that the next load after a refresh shows the page loader again.
        isRefresh = false;
    }

    @Override
    public void errorUI() {
        // Screens without a LoadingLayout get no error view.
        if (mLoadingLayout != null) {
            mLoadingLayout.showError();
        }
    }

    @Override
    public void errorDialog(String msg) {
        ToastUtil.error(msg);
    }

    /**
     * Built on the first token failure and reused for every later one.
     */
    private DialogSingle dialogToken;

    @Override
    public void onTokenFail() {
        // Several failed requests can arrive together; the single dialog and the isShowing check
        // keep it to one prompt.
        if (dialogToken == null) {
            dialogToken = DialogUtil.buildDialogSingle(mActivity, "异地登录", "当前设备身份验证失败,请重新登录!");
            dialogToken.setSure("去登录");
            dialogToken.setSureListener(v -> {
                MyApp.getInstance().setLogin(false);
                // With the token empty, NetClient's interceptor stops sending the Authorization
                // header.
                MyApp.getInstance().setToken("");
                dialogToken.dismiss();
                startActivity(new Intent(mActivity, LoginActivity.class).putExtra("exitType", 1));
                overridePendingTransition(R.anim.push_bottom_in, R.anim.anim_stay);
            });
        }
        if (!dialogToken.isShowing()) {
            dialogToken.show();
        }
    }
}
