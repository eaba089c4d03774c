/*
 * Shows the personal tab: user name, masked phone, avatar, level title, an unread-message badge,
 * and entries that open other screens. Views are bound with ButterKnife in onCreateView and
 * unbound in onDestroyView. init() wires the loading wrapper, badge, click handlers and
 * pull-to-refresh. Data loads on resume when logged in, after a login-success event and on retry,
 * while a refresh reloads user info alone. The presenter's callbacks then land in the View setters
 * below, and most entries check login first.
 */
package com.dallafen.highlevel.ui.personal.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpFragment;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.home.bean.MessageCountBean;
import com.dallafen.highlevel.ui.home.message.list.view.MessageListActivity;
import com.dallafen.highlevel.ui.personal.about.view.AboutUsActivity;
import com.dallafen.highlevel.ui.personal.bean.LevelBean;
import com.dallafen.highlevel.ui.personal.bean.ScoreBean;
import com.dallafen.highlevel.ui.personal.comment.view.MyCommentActivity;
import com.dallafen.highlevel.ui.personal.fragment.contract.IPersonalContract;
import com.dallafen.highlevel.ui.personal.fragment.presenter.PersonalPresenter;
import com.dallafen.highlevel.ui.personal.info.view.PersonalInfoActivity;
import com.dallafen.highlevel.ui.personal.outpay.view.OutPayActivity;
import com.dallafen.highlevel.ui.personal.score.view.ScoreActivity;
import com.dallafen.highlevel.ui.personal.setting.view.SettingActivity;
import com.dallafen.highlevel.ui.user.bean.UserBean;
import com.dallafen.highlevel.ui.user.login.view.LoginActivity;
import com.dallafen.highlevel.ui.user.register.view.RegisterAgreementActivity;
import com.dallafen.highlevel.widget.ScoreDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collections;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class PersonalFragment extends BaseMvpFragment<IPersonalContract.View, IPersonalContract.Presenter> implements IPersonalContract.View {

    /**
     * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView to clear the
     * bound fields.
     */
    Unbinder unbinder;

    @BindView(R.id.iv_rule)
    ImageView ivRule;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.layout_setting)
    LinearLayout layoutSetting;
    @BindView(R.id.layout_schedule)
    LinearLayout layoutSchedule;
    @BindView(R.id.layout_score)
    LinearLayout layoutScore;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;
    @BindView(R.id.layout_about_us)
    LinearLayout layoutAboutUs;
    @BindView(R.id.layout_agreement)
    LinearLayout layoutAgreement;
    @BindView(R.id.layout_message)
    LinearLayout layoutMessage;
    @BindView(R.id.layout_out_pay)
    LinearLayout layoutOutPay;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_user)
    RoundedImageView ivUser;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initBadge and re-bound to ivMessage whenever the count changes.
     */
    private QBadgeView badgeView;

    @Override
    public int getLayoutRes() {
        return R.layout.personal_fragment;
    }

    @Override
    public void init() {
        initView();
        initBadge();
        listener();
        initRefresh();
    }

    private void initView() {
        // The loading layout wraps the refresh layout, so this step needs the bound views. Its
        // retry reruns the full loadData.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setRetryListener(v -> loadData());
    }

    private void loadData() {
        // All three requests share the stored uid and are sent at once. Their results arrive
        // independently on the main thread.
        String uid = UserInfoUtils.getUid(mContext);
        mPresenter.getMessageCount(uid);
        mPresenter.getUserInfo(uid);
        mPresenter.getUserLevel(uid);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the page refetches each time it comes back to the front. When
        // logged out, it resets to the placeholder name and default avatar and hides the phone and
        // level.
        if (MyApp.getInstance().isLogin()) {
            loadData();
        } else {
            tvUserName.setText("未登录");
            ivUser.setImageResource(R.mipmap.user_default_img);
            tvUserMobile.setVisibility(View.INVISIBLE);
            tvUserLevel.setVisibility(View.INVISIBLE);
        }
    }

    private void initBadge() {
        badgeView = new QBadgeView(mContext);
        // Starts at 0 until setMessageCount replaces it with the real total.
        badgeView.bindTarget(ivMessage).setBadgeNumber(0);
        badgeView.setShowShadow(false);
        badgeView.setGravityOffset(2, true);
    }

    private void listener() {
        // ivRule uses a plain listener, unlike the entries below, which go through
        // ClickManager.singleClick.
        ivRule.setOnClickListener(v -> {
            if (checkLogin()) {
                mPresenter.getLevelList();
            }
        });
        // Entries here open only when checkLogin returns true. About, agreement and schedule skip
        // that check.
        ClickManager.getInstance().singleClick(layoutMessage, () -> {
            if (checkLogin()) {
                startActivity(MessageListActivity.class);
            }
        });
        ClickManager.getInstance().singleClick(layoutOutPay, () -> {
            if (checkLogin()) {
                startActivity(OutPayActivity.class);
            }
        });
        ClickManager.getInstance().singleClick(layoutScore, () -> {
            if (checkLogin()) {
                startActivity(ScoreActivity.class);
            }
        });
        ClickManager.getInstance().singleClick(layoutAboutUs, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                startActivity(AboutUsActivity.class);
            }
        });
        ClickManager.getInstance().singleClick(layoutSetting, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                if (checkLogin()) {
                    startActivity(SettingActivity.class);
                }
            }
        });
        ClickManager.getInstance().singleClick(layoutComment, () -> {
            if (checkLogin()) {
                startActivity(MyCommentActivity.class);
            }
        });
        // When logged in, this opens the profile. Otherwise it opens the login screen with the
        // push_bottom_in and anim_stay transition.
        ClickManager.getInstance().singleClick(ivUser, () -> {
            if (MyApp.getInstance().isLogin()) {
                startActivity(PersonalInfoActivity.class);
            } else {
                startActivity(new Intent(mActivity, LoginActivity.class));
                mActivity.overridePendingTransition(R.anim.push_bottom_in, R.anim.anim_stay);
            }
        });
        ClickManager.getInstance().singleClick(layoutSchedule, () -> {
            // The schedule entry only shows a toast and opens nothing.
            ToastUtil.normal("暂未开放,敬请期待");
        });
        ClickManager.getInstance().singleClick(layoutAgreement, () -> {
            startActivity(RegisterAgreementActivity.class);
        });
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Marks the refresh so showUILoading skips the full-page loader. Only user info is
                // refetched, so the badge and level keep their values until the next loadData.
                isRefresh = true;
                mPresenter.getUserInfo(UserInfoUtils.getUid(mActivity));
            }
        });
    }

    @Override
    protected void managerArguments() {

    }

    @Override
    public IPersonalContract.Presenter createPresenter() {
        return new PersonalPresenter();
    }

    @Override
    public IPersonalContract.View createView() {
        return this;
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // A login-success event reloads all three requests, replacing the logged-out placeholders
        // without waiting for a resume.
        if (event.getRequest().equals("event_login_success")) {
            loadData();
        }
    }

    /**
     * 当前学员
     */
    private void showUser(UserBean userBean) {
        tvUserMobile.setVisibility(View.VISIBLE);
        tvUserName.setText(userBean.getNickName());
        // The phone number is masked by DataUtil before display, and a null avatar falls back to
        // the default image.
        tvUserMobile.setText(DataUtil.hideMobilePhone4(userBean.getPhone()));
        if (userBean.getAvatar() != null) {
            GlideManager.loadHead(mActivity, userBean.getAvatar(), ivUser);
        } else {
            ivUser.setImageResource(R.mipmap.user_default_img);
        }
    }

    @Override
    public void setLevelList(List<LevelBean> levelList) {
        if (levelList != null) {
            /*正序排列*/
            Collections.sort(levelList, (o1, o2) -> {
                // Sorts ascending by lowScore parsed as an int, so every lowScore must be an
                // integer string. For example, "300", "0" and "100" end up ordered 0, 100, 300.
                return Integer.parseInt(o1.getLowScore()) - Integer.parseInt(o2.getLowScore());
            });
            ScoreDialog scoreDialog = new ScoreDialog(mContext, levelList);
            scoreDialog.show();
            // Width is 65% of the screen: on a 1080-pixel screen, lp.width = (int)(1080 * 0.65) =
            // 702.
            WindowManager.LayoutParams lp = scoreDialog.getWindow().getAttributes();
            lp.width = (int) (DisplayUtil.getScreenWidth(mActivity) * 0.65);//宽度
            scoreDialog.getWindow().setAttributes(lp);
        }
    }

    @Override
    public void setUserInfo(UserBean userBean) {
        // A null user leaves the stored info and the display untouched. Otherwise the user is
        // saved through UserInfoUtils before being shown.
        if (userBean != null) {
            UserInfoUtils.setUserInfo(mActivity, userBean);
            showUser(userBean);
        }
    }

    @Override
    public void setMessageCount(MessageCountBean messageCount) {
        int orderCount = messageCount.getCountfororder();
        int tipCount = messageCount.getCountforapp();
        int systemCount = messageCount.getCountforletterre();
        // Sums the three counters into one badge. For example, 2 order, 1 app and 0 letter
        // messages show 3.
        int total = orderCount + tipCount + systemCount;
        badgeView.bindTarget(ivMessage).setBadgeNumber(total);
    }

    @Override
    public void setUserLevel(ScoreBean scoreBean) {
        // Made visible here because onResume hides it when logged out.
        tvUserLevel.setVisibility(View.VISIBLE);
        tvUserLevel.setText(scoreBean.getHonoraryName());
    }

    @Override
    public void showUILoading() {
        // The full-page loader shows only on first load and not during pull-to-refresh. isFirst
        // and isRefresh are inherited fields.
        if (!isRefresh && mLoadingLayout != null && isFirst) {
            mLoadingLayout.showLoading();
        }
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Once the first user-info request ends, isFirst stays false, so later loads never show
        // the full-page loader. finishRefresh stops the pull-to-refresh spinner.
        isFirst = false;
        refreshLayout.finishRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields against the root view created by the superclass.
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields to null, so no view access is valid after this point.
        unbinder.unbind();
    }
}
