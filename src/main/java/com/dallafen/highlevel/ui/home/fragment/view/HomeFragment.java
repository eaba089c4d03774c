/*
 * Home screen of the app, written as the view half of a presenter/view pair. It binds the home
 * layout, asks the presenter for banners, grouped courses, series courses, points rules, the
 * unread-message count and the latest app version, and draws each reply in the matching set*
 * callback. At startup a logged-in user loads rules and data at once, while a guest first fetches
 * a visit token and saveVisitToken then starts loadData. Course, series and banner replies are
 * kept in fields because the click and page listeners look items up by adapter or page position.
 * The banner turns only between onResume and onPause.
 */
package com.dallafen.highlevel.ui.home.fragment.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dl.common.activity.WebHtmlActivity;
import com.dl.common.bean.MsgEvent;
import com.dl.common.bean.ShareElementBean;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.utils.VersionUtil;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.dialog.DialogNormal;
import com.dl.common.widget.dialog.DialogSingle;
import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpFragment;
import com.dallafen.highlevel.bean.IntegralBean;
import com.dallafen.highlevel.tools.LocalImageHolderView;
import com.dallafen.highlevel.tools.NetImageHolderView;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.course.adapter.SeriesCourseAdapter;
import com.dallafen.highlevel.ui.course.bean.SeriesCourseBean;
import com.dallafen.highlevel.ui.course.detail.view.CourseDetailActivity;
import com.dallafen.highlevel.ui.course.detail.view.SeriesCourseDetailActivity;
import com.dallafen.highlevel.ui.course.series.view.SeriesCourseActivity;
import com.dallafen.highlevel.ui.home.adapter.HomeCourseAdapter;
import com.dallafen.highlevel.ui.home.answer.view.AnswerListActivity;
import com.dallafen.highlevel.ui.home.bean.BannerBean;
import com.dallafen.highlevel.ui.home.bean.HomeCourseBean;
import com.dallafen.highlevel.ui.home.bean.MessageCountBean;
import com.dallafen.highlevel.ui.home.bean.VersionBean;
import com.dallafen.highlevel.ui.home.center.view.CourseCenterActivity;
import com.dallafen.highlevel.ui.home.error.view.ErrorsActivity;
import com.dallafen.highlevel.ui.home.fragment.bean.VisitTokenBean;
import com.dallafen.highlevel.ui.home.fragment.contract.IHomeContract;
import com.dallafen.highlevel.ui.home.fragment.presenter.HomePresenter;
import com.dallafen.highlevel.ui.home.message.list.view.MessageListActivity;
import com.dallafen.highlevel.ui.home.search.view.SearchActivity;
import com.dallafen.highlevel.ui.home.teacher.list.view.TeacherListActivity;
import com.dallafen.highlevel.ui.live.list.view.LiveCourseListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter replies arrive through the IHomeContract.View callbacks below; createView hands this
 * fragment to the base class as that view.
 */
public class HomeFragment extends BaseMvpFragment<IHomeContract.View, IHomeContract.Presenter> implements IHomeContract.View {

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_banner_title)
    TextView tvBannerTitle;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.ll_teacher_introduction)
    LinearLayout llTeacherIntroduction;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.ll_error_questions)
    LinearLayout llErrorQuestions;
    @BindView(R.id.to_course_center)
    LinearLayout toCourseCenter;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.series_layout)
    RelativeLayout seriesLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_more_series)
    TextView tvMoreSeries;
    @BindView(R.id.series_recycler)
    RecyclerView seriesRecycler;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Wraps only the course list, so an empty course reply blanks that list while banner,
     * shortcuts and series stay visible.
     */
    private LoadingLayout emptyLayout; //空视图
    private HomeCourseAdapter mAdapter;
    /**
     * Filtered copy of the course groups that is given to the adapter; click handlers index it by
     * group and child position, so it must stay the same list the adapter shows.
     */
    private List<HomeCourseBean> courseData; //最热,最新数据
    private SeriesCourseAdapter seriesCourseAdapter;
    /**
     * Assigned only when the server sends at least one banner; the page and click listeners of the
     * network banner index it by page position.
     */
    private List<BannerBean> bannerData;

    /**
     * Copy of the last non-empty series reply; the series click handler reads it by adapter
     * position.
     */
    private List<SeriesCourseBean> seriesData; //系列课程

    @Override
    public int getLayoutRes() {
        return R.layout.home_fragment;
    }

    @Override
    public void init() {
        // Views, refresh, lists and click listeners are set up before any request, so callbacks
        // find adapters and layouts ready.
        initView();
        initRefresh();
        initList();
        listener();
        if (MyApp.getInstance().isLogin()) {
            mPresenter.getRule(UserInfoUtils.getUid(mContext));
            loadData();
        } else {
            // Guests get no data here; the token reply reaches saveVisitToken, which calls
            // loadData, so data requests go out after the token is stored.
            mPresenter.getVisitToken();
        }
        // The version check runs for guests and logged-in users alike, and it is not repeated on
        // retry or refresh.
        mPresenter.getVersion();
    }

    private void initView() {
        // The loading layout wraps the whole refresh area; its retry repeats the startup login
        // branch but not the version check.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        addTopPadding(mContext, rlTitle);
        mLoadingLayout.setRetryListener(v -> {
            if (MyApp.getInstance().isLogin()) {
                mPresenter.getRule(UserInfoUtils.getUid(mContext));
                loadData();
            } else {
                mPresenter.getVisitToken();
            }
        });
        emptyLayout = LoadingLayout.wrap(mRecycler);
    }

    private void initList() {
        // The listener receives the group position and the child position, so position 1 and
        // childPosition 2 open the third course of the second group in courseData.
        mAdapter = new HomeCourseAdapter(mRecycler, (transitionView, position, childPosition) -> {
            Intent intent = new Intent(mActivity, CourseDetailActivity.class);
            intent.putExtra("courseId", courseData.get(position).getListCourseInfo().get(childPosition).getCourseId());
            intent.putExtra("imgUrl", courseData.get(position).getListCourseInfo().get(childPosition).getCourseCover());
            // From Lollipop on, a shared-element transition named "teacher_image" is used; earlier
            // systems get the view packed into a ShareElementBean under the same key and the
            // default activity animation turned off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                transitionView.setTransitionName("teacher_image");
                ActivityOptionsCompat compat = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(mActivity, transitionView, "teacher_image");
                startActivity(intent, compat.toBundle());
            } else {
                ShareElementBean info = new ShareElementBean();
                info.convertOriginalInfo(transitionView);
                intent.putExtra("teacher_image", info);
                startActivity(intent);
                mActivity.overridePendingTransition(0, 0);
            }
        });
        // Not nested-scrolling and not focusable, so the list scrolls with the outer page and does
        // not take focus when data arrives.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setAdapter(mAdapter);
        mRecycler.setFocusable(false);
        // Draws a 10dp divider between course groups in the common divider colour.
        mRecycler.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(10)
                .setColor(color(R.color.dividerCommon), true));
        mAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            switch (childView.getId()) {
                case R.id.tv_more:

                    // The "more" button in a group header opens the course center filtered by that
                    // group's category id.
                    startActivity(CourseCenterActivity.class, "id", courseData.get(position).getCategory().getCategoryId());

                    break;
                default:
                    break;
            }
        });

        //系列课程
        seriesCourseAdapter = new SeriesCourseAdapter(seriesRecycler);
        seriesRecycler.setFocusable(false);
        seriesRecycler.setNestedScrollingEnabled(false);
        seriesRecycler.setAdapter(seriesCourseAdapter);
        // Same transition scheme as the course list, but under the key "series_course" and using
        // the item's cover image view.
        seriesCourseAdapter.setOnRVItemClickListener((parent, itemView, position) -> {

            ImageView transitionView = itemView.findViewById(R.id.iv_cover);
            Intent intent = new Intent(mActivity, SeriesCourseDetailActivity.class);
            intent.putExtra("courseId", seriesData.get(position).getCombinationCourseId());
            intent.putExtra("imgUrl", seriesData.get(position).getCourseCover());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                transitionView.setTransitionName("series_course");
                ActivityOptionsCompat compat = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(mActivity, transitionView, "series_course");
                startActivity(intent, compat.toBundle());
            } else {
                ShareElementBean info = new ShareElementBean();
                info.convertOriginalInfo(transitionView);
                intent.putExtra("series_course", info);
                startActivity(intent);
                mActivity.overridePendingTransition(0, 0);
            }
        });

    }

    private void initRefresh() {
        // Load-more is off; the series request only ever asks for one page of six, and pulling
        // down reloads banners, courses and series together.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The flag is set before reloading; dismissUILoading later calls finishRefresh to stop
            // the pull indicator.
            isRefresh = true;
            loadData();
        });
    }

    private void listener() {
        ClickManager.getInstance().singleClick(toCourseCenter, () -> {
            startActivity(CourseCenterActivity.class);
        });

        ClickManager.getInstance().singleClick(ivSearch, () -> {
            startActivity(SearchActivity.class);
        });

        // 消息中心
        ClickManager.getInstance().singleClick(ivMessage, () -> {
            // Messages, answers and wrong questions go through checkLogin first; the other
            // shortcuts open for guests as well.
            if (checkLogin()) {
                startActivity(MessageListActivity.class);
            }
        });

        // 老师介绍
        ClickManager.getInstance().singleClick(llTeacherIntroduction, () -> {
            startActivity(TeacherListActivity.class);
        });

        //直播
        ClickManager.getInstance().singleClick(llLive, () -> {
            startActivity(LiveCourseListActivity.class);
        });

        //答疑列表
        ClickManager.getInstance().singleClick(llAnswer, () -> {
            if (checkLogin()) {
                startActivity(AnswerListActivity.class);
            }
        });

        //错题列表
        ClickManager.getInstance().singleClick(llErrorQuestions, () -> {
            if (checkLogin()) {
                startActivity(ErrorsActivity.class);
            }
        });

        ClickManager.getInstance().singleClick(tvMoreSeries, () -> {
            startActivity(SeriesCourseActivity.class);
        });

    }

    /**
     * 配置本地banner广告栏
     */
    private void initLocalBanner() {
        // Fallback used when the server returns no banners: one bundled image, so the index reads
        // "1/1" and the title is cleared.
        List<Integer> imgs = new ArrayList<>();
        imgs.add(R.mipmap.banner);
        tvIndex.setText("1/" + imgs.size());
        tvBannerTitle.setText("");
        banner.setPages(() -> new LocalImageHolderView(DisplayUtil.dp2px(mContext, 5)), imgs)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int i) {

                        // i is zero-based, and i + 1 is added before the string join, so page 0 of
                        // 1 shows "1/1".
                        tvIndex.setText(i + 1 + "/" + imgs.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                })
                .setOnItemClickListener(position -> {
                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(2000);
    }

    /**
     * 配置banner广告栏
     */
    private void initBanner(List<String> netImages) {
        // netImages is built from bannerData in the same order, so the page index i maps to
        // bannerData.get(i).
        tvIndex.setText("1/" + netImages.size());
        banner.setPages(() -> new NetImageHolderView(DisplayUtil.dp2px(mContext, 5)), netImages)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        // For example, page 2 of three images shows "3/3" and the third banner's
                        // name.
                        tvIndex.setText(i + 1 + "/" + netImages.size());
                        tvBannerTitle.setText(bannerData.get(i).getCarouselName());
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                })
                .setOnItemClickListener(position -> {
                    // A click acts only when the banner has a jump type and a non-empty outer
                    // chain URL; "TEXT" opens the web page with type 0, "URL" with type 1, and any
                    // other type does nothing.
                    if (bannerData.get(position).getJumpType() != null) {
                        if (!TextUtils.isEmpty(bannerData.get(position).getOuterChainUrl())) {
                            Intent intent = new Intent(mActivity, WebHtmlActivity.class);
                            if (bannerData.get(position).getJumpType().equals("TEXT")) {
                                intent.putExtra("type", 0);
                                intent.putExtra("data", bannerData.get(position).getOuterChainUrl());
                                intent.putExtra("title", bannerData.get(position).getCarouselName());
                                startActivity(intent);
                            } else if (bannerData.get(position).getJumpType().equals("URL")) {
                                intent.putExtra("type", 1);
                                intent.putExtra("data", bannerData.get(position).getOuterChainUrl());
                                intent.putExtra("title", bannerData.get(position).getCarouselName());
                                startActivity(intent);
                            }
                        }
                    }
                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(2000);
    }

    /**
     * Banner, course groups and the first series page are requested; rules and message count are
     * fetched elsewhere.
     */
    private void loadData() {
        mPresenter.getBanner();
        mPresenter.getHomeCourse();
        Map<String, String> map = new HashMap<>();
        // Paging values are sent as strings: the page value "0" with six items per page.
        map.put("page", "0");
        map.put("size", "6");
        mPresenter.getSeriesCourse(map);
    }

    @Override
    protected void managerArguments() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Turning restarts on every resume, pairing with stopTurning in onPause.
        banner.startTurning(2000);

        if (MyApp.getInstance().isLogin()) {
            // The unread count is asked again on each resume, so the message icon is updated
            // whenever the fragment returns.
            mPresenter.getMessageCount(UserInfoUtils.getUid(mContext));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
    }

    @Override
    public IHomeContract.Presenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public IHomeContract.View createView() {
        return this;
    }

    @Override
    public void saveVisitToken(VisitTokenBean.HeadersBean headersBean) {
        // Only the first Authorization header value is stored as the token; a null header bean or
        // an empty list leaves the token as it was, yet loadData still runs.
        if (headersBean != null) {
            if (headersBean.getAuthorization().size() > 0) {
                MyApp.getInstance().setToken(headersBean.getAuthorization().get(0));
            }
        }
        loadData();
    }

    @Override
    public void setBanner(List<BannerBean> bannerBeans) {
        // A non-empty reply builds the network banner from each item's carousel URL; an empty
        // reply falls back to the local image.
        if (bannerBeans.size() > 0) {
            bannerData = bannerBeans;
            List<String> netImgs = new ArrayList<>();
            for (int i = 0; i < bannerBeans.size(); i++) {
                netImgs.add(bannerBeans.get(i).getCarouselUrl());
            }
            // The first title is set here directly, because the page listener updates it only when
            // the selected page changes.
            tvBannerTitle.setText(bannerData.get(0).getCarouselName());
            initBanner(netImgs);
        } else {
            initLocalBanner();
        }
    }

    @Override
    public void setHomeCourse(List<HomeCourseBean> courseBeans) {
        // A fresh list is built each time, and groups with no courses are dropped: from three
        // groups where the second is empty, the adapter gets two.
        courseData = new ArrayList<>();
        if (courseBeans.size() > 0) {
            emptyLayout.showContent();
            for (int i = 0; i < courseBeans.size(); i++) {
                if (courseBeans.get(i).getListCourseInfo().size() > 0) {
                    courseData.add(courseBeans.get(i));
                }
                // The adapter is filled once, on the last loop pass; if every group is empty the
                // content view still shows, with an empty list.
                if (i == courseBeans.size() - 1) {
                    mAdapter.setData(courseData);
                }
            }
        } else {
            emptyLayout.showEmpty();
        }
    }

    @Override
    public void setMessageCount(MessageCountBean messageCount) {
        // The three unread counts are summed, so 0 order, 2 app and 0 letter messages give 2 and
        // show the "on" icon.
        int orderCount = messageCount.getCountfororder();
        int tipCount = messageCount.getCountforapp();
        int systemCount = messageCount.getCountforletterre();
        if ((orderCount + tipCount + systemCount) > 0) {
            ivMessage.setImageResource(R.mipmap.icon_message_on);
        } else {
            ivMessage.setImageResource(R.mipmap.icon_message_off);
        }
    }

    @Override
    public void setSeriesCourse(List<SeriesCourseBean> seriesCourse) {
        if (seriesCourse.size() > 0) {
            // A new list receives the reply before it goes to the adapter; an empty reply hides
            // the series header, both lines and the list.
            seriesData = new ArrayList<>();
            seriesLayout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            lineBottom.setVisibility(View.VISIBLE);
            seriesRecycler.setVisibility(View.VISIBLE);
            seriesData.addAll(seriesCourse);
            seriesCourseAdapter.setData(seriesData);
        } else {
            seriesLayout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            lineBottom.setVisibility(View.GONE);
            seriesRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRule(List<IntegralBean> ruleBean) {
        // Each rule is matched by a substring of its name; the else-if chain means a name matching
        // several markers only fills the first group of settings.
        for (IntegralBean rule : ruleBean) {
            if (rule.getIntegralruleName().contains("登")) {
                MyApp.getInstance().setLoginCount(rule.getIntegralruleCount());
                MyApp.getInstance().setLoginScore(rule.getIntegralruleScore());
                // A login count of 0 makes this screen send an addScore request with the user id,
                // the rule's score and a type label.
                if (rule.getIntegralruleCount() == 0) {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", UserInfoUtils.getUid(mContext));
                    map.put("Integral", rule.getIntegralruleScore());
                    map.put("Types", "每日首次登陆");
                    mPresenter.addScore(map);
                }
            } else if (rule.getIntegralruleName().contains("答题")) {
                MyApp.getInstance().setAnswerCount(rule.getIntegralruleCount());
                MyApp.getInstance().setAnswerScore(rule.getIntegralruleScore());
            } else if (rule.getIntegralruleName().contains("观看")) {
                MyApp.getInstance().setVideoCount(rule.getIntegralruleCount());
                MyApp.getInstance().setVideoScore(rule.getIntegralruleScore());
            }
        }
    }

    @Override
    public void addScoreSuccess() {
        // The login count is set to 1 locally once the award succeeds, and the toast shows the
        // stored login score.
        MyApp.getInstance().setLoginCount(1);
        ToastUtil.normal("每日首日登录,增加" + MyApp.getInstance().getLoginScore() + "积分");
    }

    @Override
    public void setVersion(VersionBean versionBean) {
        if (versionBean != null) {
            String currentVersion = VersionUtil.getVersion(mActivity);
            String version = versionBean.getEditionNumber();
            // A dialog appears only when compareVersion reports the server edition against the
            // installed one; an isUpdate of "0" gives a normal dialog, any other value the forced
            // one.
            if (VersionUtil.compareVersion(version, currentVersion)) {
                if (versionBean.getIsUpdate().equals("0")) {
                    showNormal(versionBean.getContents(), versionBean.getDownurl());
                } else {
                    showForce(versionBean.getContents(), versionBean.getDownurl());
                }
            }
        }
    }

    private void showForce(String content, String url) {
        // The forced dialog is made non-cancelable; its confirm button opens a browser chooser for
        // the converted download URL.
        DialogSingle dialogSingle = DialogUtil.buildDialogSingle(mContext, "版本更新", content);
        dialogSingle.setSureListener(view -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // The download URL goes through DataUtil.converKeywordLoad before parsing into the
            // VIEW intent's data.
            Uri content_url = Uri.parse(DataUtil.converKeywordLoad(url));
            intent.setData(content_url);
            startActivity(Intent.createChooser(intent, "请选择浏览器"));
        });
        dialogSingle.setCancelable(false);
        dialogSingle.show();
    }

    private void showNormal(String content, String url) {
        // Same download action as the forced dialog, but this dialog stays cancelable.
        DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mContext, "版本更新", content);
        dialogNormal.setSureListener(view -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(DataUtil.converKeywordLoad(url));
            intent.setData(content_url);
            startActivity(Intent.createChooser(intent, "请选择浏览器"));
        });
        dialogNormal.show();
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // The pull-to-refresh indicator is stopped every time the base class ends a loading state,
        // whichever request ended it.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // After a login-success event, only the points rules are fetched again, so the daily login
        // award can run; banners and courses are not reloaded here.
        if (event.getRequest().equals("event_login_success")) {
            mPresenter.getRule(UserInfoUtils.getUid(mContext));
        }
    }
}
