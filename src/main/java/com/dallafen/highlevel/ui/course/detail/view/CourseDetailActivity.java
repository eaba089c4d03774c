/*
 * Shows one course's detail page. init sets up the views, pull-to-refresh, scroll effects, lists
 * and web view, then asks the presenter for the course and its newest comment. Replies arrive
 * through the View callbacks as a chain: setCourseDetail fills the header and requests the
 * lecturer's courses and the schedule. setSchedule drops empty chapters and, if any remain,
 * requests purchase status, which setBuyStatus uses to mark bought chapters and sections and pick
 * the visible bars. mCourseBean and scheduleData are shared state read by the click handlers, so
 * those handlers depend on the chain having run.
 */
package com.dallafen.highlevel.ui.course.detail.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.bean.MsgEvent;
import com.dl.common.bean.ShareElementBean;
import com.dl.common.manager.ClickManager;
import com.dl.common.manager.GlideManager;
import com.dl.common.manager.ShareElementManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.github.ornolfr.ratingview.RatingView;
import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.listener.ShareListener;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.course.adapter.CourseScheduleAdapter;
import com.dallafen.highlevel.ui.course.adapter.CourseTagAdapter;
import com.dallafen.highlevel.ui.course.adapter.CourseTeacherAdapter;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.CourseCommentBean;
import com.dallafen.highlevel.ui.course.bean.JudgeBuyBean;
import com.dallafen.highlevel.ui.course.bean.ScheduleCourseBean;
import com.dallafen.highlevel.ui.course.bean.SectionBean;
import com.dallafen.highlevel.ui.course.bean.SectionOrderBean;
import com.dallafen.highlevel.ui.course.bean.SeriesCourseBean;
import com.dallafen.highlevel.ui.course.comment.view.CourseCommentListActivity;
import com.dallafen.highlevel.ui.course.detail.contract.ICourseDetailContract;
import com.dallafen.highlevel.ui.course.detail.presenter.CourseDetailPresenter;
import com.dallafen.highlevel.ui.course.teacher.view.CourseTeacherActivity;
import com.dallafen.highlevel.ui.home.adapter.TeacherCourseAdapter;
import com.dallafen.highlevel.ui.home.bean.TeacherBean;
import com.dallafen.highlevel.ui.live.video.view.VideoActivity;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.dallafen.highlevel.ui.order.submit.view.OrderSubmitActivity;
import com.dallafen.highlevel.ui.tic.view.TICClassActivity;
import com.dallafen.highlevel.ui.tic.view.TICVideoActivity;
import com.dallafen.highlevel.widget.ShareDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CourseDetailActivity extends BaseMvpActivity<ICourseDetailContract.View, ICourseDetailContract.Presenter> implements ICourseDetailContract.View {

    @BindView(R.id.header)
    ClassicsHeader header;

    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.iv_teacher)
    ImageView ivTeacher;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_person_count)
    TextView tvPersonCount;

    @BindView(R.id.tag_recycler)
    RecyclerView tagRecycler;
    private CourseTagAdapter tagAdapter;
    private List<String> tagData;

    @BindView(R.id.teacher_recycler)
    RecyclerView teacherRecycler;
    private CourseTeacherAdapter teacherAdapter;
    private List<TeacherBean> teacherData;

    @BindView(R.id.view_height)
    View viewHeight;

    @BindView(R.id.bottom_layout_buy)
    LinearLayout bottomLayoutBuy;

    @BindView(R.id.bottom_layout_unbuy)
    LinearLayout bottomLayoutUnbuy;

    @BindView(R.id.tv_origin_price_bottom)
    TextView tvOriginPriceBottom;
    @BindView(R.id.tv_price_bottom)
    TextView tvPriceBottom;
    @BindView(R.id.layout_price)
    LinearLayout layoutPrice;

    @BindView(R.id.schedule_recycler)
    RecyclerView scheduleRecycler;
    private CourseScheduleAdapter scheduleAdapter;

    @BindView(R.id.tv_all)
    TextView tvAll;
    private List<ScheduleCourseBean> scheduleData;

    @BindView(R.id.recommend_recycler)
    RecyclerView recommendRecycler;
    @BindView(R.id.tv_recommend_name)
    TextView tvRecommendName;
    @BindView(R.id.tv_recommend_buy)
    TextView tvRecommendBuy;
    @BindView(R.id.empty_layout)
    TextView emptyLayout;

    @BindView(R.id.comment_layout)
    LinearLayout commentLayout;

    @BindView(R.id.layout_comment)
    RelativeLayout layoutComment;
    @BindView(R.id.tv_all_comment)
    TextView tvAllComment;
    @BindView(R.id.iv_user)
    RoundedImageView ivUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_empty_comment)
    TextView tvEmptyComment;

    @BindView(R.id.layout_half_buy)
    LinearLayout layoutHalfBuy;

    @BindView(R.id.buy_last_layout)
    LinearLayout buyLastLayout;
    @BindView(R.id.tv_total_chapter)
    TextView tvTotalChapter;
    @BindView(R.id.tv_current_chapter)
    TextView tvCurrentChapter;

    @BindView(R.id.rating_view)
    RatingView ratingView;
    @BindView(R.id.tv_is_buy)
    TextView tvIsBuy;
    @BindView(R.id.tv_action_buy)
    TextView tvActionBuy;

    @BindView(R.id.tv_action_learn)
    TextView tvActionLearn;

    @BindView(R.id.tv_time_info)
    TextView tvTimeInfo;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;


    /**
     * Comment total from the last setComment call; the comment row opens the full list only while
     * this is above 0.
     */
    private int totalCommentCount;


    /**
     * Read from the "courseId" intent extra. It keys the detail, comment, schedule and buy-status
     * requests and is passed on to the comment list.
     */
    private String courseId;


    /**
     * Base height of the header image, 0.72 of the screen width; changeHeader grows the image from
     * this while the refresh header is pulled.
     */
    private int mViewHeight;
    private TeacherCourseAdapter courseAdapter;
    private List<CourseBean> courseData;
    /**
     * The same LoadingLayout as the inherited mLoadingLayout, wrapping llContent; showUILoading
     * and dismissUILoading switch it between loading and content.
     */
    private LoadingLayout bottomLoading;

    /**
     * Half of the current pull-to-refresh offset, added to the image translation in the scroll
     * listener so pulling and scrolling move the image together.
     */
    private int mOffset = 0;
    /**
     * Last scroll position clamped to mHeight, used for the title bar's background alpha and the
     * image translation.
     */
    private int mScrollY = 0;
    /**
     * Set only by setCourseDetail when the result is non-null and null before that; setInfo,
     * setSchedule, setBuyStatus and most click handlers dereference it.
     */
    private CourseBean mCourseBean;
    /**
     * Scroll distance over which the title bar fades in: header image height minus title bar
     * height, measured once in initScroll after the first layout pass.
     */
    private int mHeight;

    private int mState;

    /**
     * Starts true; setBuyStatus sets it false when the whole-course order has any pay status other
     * than SHUT_DOWN, and the buy button then warns instead of opening order submission.
     */
    private boolean isCanbuy = true;
    /**
     * Created only below Lollipop in initView, and used only by exit on the same branch.
     */
    private ShareElementManager mShareElement;

    @Override
    public int getContentViewId() {
        return R.layout.course_detail_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The adapters built in initRecycler must exist before loadData's results reach setInfo
        // and setSchedule, so loadData runs last.
        initView();
        initRefresh();
        initScroll();
        initRecycler();
        initWebView();
        listener();
        loadData();
    }

    private void initView() {
        addTopPadding(mActivity, llTitle);
        setMargin(this, header);
        courseId = getIntent().getStringExtra("courseId");
        tvTitleName.requestFocus();
        // setFlags replaces every paint flag, so anti-aliasing is set again alongside the
        // strike-through for the original price.
        tvOriginPriceBottom.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // For example, a 1080 px wide screen gives 0.72 * 1080 = 777.6, truncated to 777. The
        // spacer gets the same height so the content starts below the image.
        mViewHeight = (int) (0.72 * DisplayUtil.getScreenWidth(mActivity));
        viewHeight.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mViewHeight));
        ivTeacher.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mViewHeight));

        GlideManager.loadImage1_1(mActivity, getIntent().getStringExtra("imgUrl"), ivTeacher);

        // From Lollipop up, the image takes part in the system scene transition by name. Below
        // that, the previous screen passes the source view's geometry as the "teacher_image"
        // parcelable, and ShareElementManager animates from it over 1000 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivTeacher.setTransitionName("teacher_image");
        } else {
            ShareElementBean info = getIntent().getExtras().getParcelable("teacher_image");
            mShareElement = new ShareElementManager(info, this, ivTeacher.getRootView());
            mShareElement.convert(ivTeacher)
                    .setDuration(1000)
                    .setInterpolator(new LinearInterpolator())
                    .startEnterAnimator();
        }

        // The wrapper is stored in both fields; a retry from its error state calls loadData again.
        mLoadingLayout = bottomLoading = LoadingLayout.wrap(llContent);
        bottomLoading.setLoading(R.layout.layout_state_loading_top);
        mLoadingLayout.setRetryListener(v -> loadData());
    }


    private void changeLayout() {
    }


    /**
     * Course detail and comments are requested independently. The comment query asks for page 0
     * with size 1 because only the newest comment is shown, and the total arrives separately as
     * setComment's count.
     */
    private void loadData() {
        mPresenter.getCourseDetail(courseId);
        Map<String, String> map = new HashMap<>();
        map.put("TopicId", courseId);
        map.put("page", "0");
        map.put("yesOrNo", "YES");
        map.put("size", "1");
        mPresenter.getComment(map);
    }

    private void setInfo() {
        tvTitle.setText(getString(R.string.space_text) + mCourseBean.getCourseName());
        tvTitleName.setText(mCourseBean.getCourseName());
        tvSubject.setText(mCourseBean.getSeriesName());
        // A positive retail price that differs from the counter price becomes the shown price,
        // with the counter price struck through as the original. For example, retail 99 and
        // counter 199 show 99 and a struck-out 199. A retail price of 0, or one equal to the
        // counter price, shows the counter price alone.
        if (mCourseBean.getRetailPrice() > 0 && mCourseBean.getRetailPrice() != mCourseBean.getCounterPrice()) {
            tvPrice.setText(DataUtil.format2DecimalsWithout(mCourseBean.getRetailPrice() + ""));
            tvPriceBottom.setText(DataUtil.format2DecimalsWithout(mCourseBean.getRetailPrice() + ""));
            tvOriginPriceBottom.setText("原价" + DataUtil.format2DecimalsWithout(mCourseBean.getCounterPrice() + ""));
            tvOriginPriceBottom.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setText(DataUtil.format2DecimalsWithout(mCourseBean.getCounterPrice() + ""));
            tvPriceBottom.setText(DataUtil.format2DecimalsWithout(mCourseBean.getCounterPrice() + ""));
            tvOriginPriceBottom.setVisibility(View.GONE);
        }
        // The sign-up figure is the virtual and registered numbers added together, formatted by
        // TimeUtil.formatPlayCount.
        tvPersonCount.setText(TimeUtil.formatPlayCount(mCourseBean.getRealVirtualNumber() + mCourseBean.getRealRegisterNumber()) + "人报名");

        tagData = mCourseBean.getServiceContentName();
        tagAdapter.setData(tagData);

        // The teacher list always has two entries, main lecturer at position 0 and counselor at
        // position 1, which the teacher click handler indexes into.
        teacherData = new ArrayList<>();
        teacherData.add(mCourseBean.getMainLecturerName());
        teacherData.add(mCourseBean.getCounselorName());
        teacherAdapter.setData(teacherData);

        // The prepended styles zero all margins and padding and cap images at the view's width;
        // the course HTML is loaded with no base URL.
        String styleHead = "<style>*,body,html,div,p,img{border:0;margin:0;padding:0;} </style>"
                + "<style>img{max-width:100%;height:auto;}</style>";
        webView.loadDataWithBaseURL(null, styleHead + mCourseBean.getCourseContent(), "text/html", "UTF-8", null);
        // RECORDED courses get video type 0 in the schedule adapter; every other course type gets
        // 1.
        scheduleAdapter.setVideoType(mCourseBean.getCourseType().equals("RECORDED") ? 0 : 1);

        if (mCourseBean.getCourseType().equals("LIVE"))
            tvActionLearn.setVisibility(View.GONE);
    }

    /**
     * The header grows by the pull distance and keeps a 1.39 width-to-height ratio. For example, a
     * base of 777 and a pull of 100 give 877 by 1219.
     */
    private void changeHeader(int offsetY) {
        // * 图片放大效果
        int newHeight = offsetY + mViewHeight;
        int newWidth = (int) (newHeight * 1.39);
        ivTeacher.getLayoutParams().height = newHeight;
        ivTeacher.getLayoutParams().width = newWidth;
        int horizontalOffset = (newWidth - DisplayUtil.getScreenWidth(mActivity)) / 2;
        ivTeacher.requestLayout();
    }

    private void initRefresh() {
        // Load-more is disabled, so the layout only refreshes by pulling down.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // While isRefresh is true, showUILoading skips the overlay; dismissUILoading
                // clears the flag.
                isRefresh = true;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // changeHeader gets the full absolute offset, while only half is kept for the
                // scroll listener's translation. The title bar fades as the header is pulled:
                // percent 0.5 gives alpha 0.5, and any percent of 1 or more gives 0.
                mOffset = offset / 2;
                changeHeader(Math.abs(offset));
                llTitle.setAlpha(1 - Math.min(percent, 1));
            }
        });
    }

    private void initScroll() {
        ViewTreeObserver vto = ivTeacher.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so mHeight is measured once from
                // the first completed layout.
                ivTeacher.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = ivTeacher.getHeight() - llTitle.getHeight();
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // White with its alpha byte cleared, so the scroll-derived alpha can be OR'd into the
            // top byte.
            int color = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00ffffff;
            private int lastScrollY = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // For example, with mHeight 600 and scrollY 300, the title text alpha is 0.5 and
                // the background alpha is 300 * 255 / 600 = 127. Arithmetic binds before the shift
                // and the shift before the OR, so 127 lands in the top byte.
                float percent = (float) scrollY / mHeight;
                // The branch tests the previous position, not the current one, so the first event
                // that passes mHeight still clamps to it and sets full opacity. Later events past
                // it only pin the title alpha at 1 and leave the background and translation as
                // they were.
                if (lastScrollY < mHeight) {
                    scrollY = Math.min(mHeight, scrollY);
                    mScrollY = scrollY > mHeight ? mHeight : scrollY;
                    llTitle.setBackgroundColor(mScrollY * 255 / mHeight << 24 | color);
                    tvTitleName.setAlpha(percent);
                    ivTeacher.setTranslationY(mOffset - mScrollY);//同时移动
                } else {
                    tvTitleName.setAlpha(1);
                }
                // In the first branch this stores the clamped value, so reaching exactly mHeight
                // switches the next event to the second branch.
                lastScrollY = scrollY;
            }
        });

    }


    private void initRecycler() {
        tagData = new ArrayList<>();
        tagAdapter = new CourseTagAdapter(tagRecycler);
        tagRecycler.setAdapter(tagAdapter);

        teacherAdapter = new CourseTeacherAdapter(teacherRecycler);
        teacherRecycler.setAdapter(teacherAdapter);
        teacherRecycler.setNestedScrollingEnabled(false);
        teacherAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Ignores taps on positions beyond the two-entry teacher list, including taps before
            // setInfo has filled it.
            if (teacherData.size() <= position)
                return;
            Intent intent = new Intent(mActivity, CourseTeacherActivity.class);
            intent.putExtra("imgUrl", teacherData.get(position).getAvatar());
            intent.putExtra("teacherId", teacherData.get(position).getAdminId());
            // The tapped item's cover becomes the shared element, under the same "teacher_image"
            // name this screen gives its own header in initView.
            ImageView transitionView = itemView.findViewById(R.id.iv_cover);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//第二个参数即为需要跟随动画的控件
                transitionView.setTransitionName("teacher_image");
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity,
                        transitionView, "teacher_image");
                startActivity(intent, compat.toBundle());
            } else {
                // Below Lollipop the cover's geometry travels in a ShareElementBean extra.
                // overridePendingTransition(0, 0) turns off the window animation so the target's
                // own animator plays instead.
                ShareElementBean info = new ShareElementBean();
                info.convertOriginalInfo(transitionView);
                intent.putExtra("teacher_image", info);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });

        scheduleAdapter = new CourseScheduleAdapter(scheduleRecycler, (parentPosition, childPosition, previewTime) -> {
            // Nothing happens on a schedule tap unless checkLogin() returns true.
            if (checkLogin()) {
                // The section is looked up by the adapter's parent and child positions in
                // scheduleData, the list last handed to the adapter.
                SectionBean section = scheduleData.get(parentPosition).getListSection().get(childPosition);
                // A previewTime above 0 means preview playback, which opens without the expiry
                // check (for live courses this path does nothing yet); 0 cannot be previewed.
                if (previewTime > 0) {
                    if (mCourseBean.getCourseType().equals("RECORDED")) {
                        Intent intent = new Intent(mActivity, VideoActivity.class);
                        intent.putExtra("course", mCourseBean);
                        intent.putExtra("parentPosition", parentPosition);
                        intent.putExtra("childPosition", childPosition);
                        intent.putExtra("previewTime", previewTime);
                        mSwipeBackHelper.forward(intent);
                    } else if (mCourseBean.getCourseType().equals("LIVE")) {
                        //TODO 判断直播的购买状态
                    }
                } else if (previewTime != -1) {
                    ToastUtil.warn("该节课不能试看,请购买后观看!");
                } else {
                    if (mCourseBean.getCourseType().equals("RECORDED")) {
                        // Expiry check: TimeUtil.getInterval of the section's pay time is compared
                        // with effectiveDate days in milliseconds. For example, 30 days is
                        // 2,592,000,000 ms; the 1000L makes the product long, since that value
                        // exceeds the int range.
                        if (TimeUtil.getInterval(section.getPayTime()) < mCourseBean.getEffectiveDate() * 1000L * 60 * 60 * 24) {
                            Intent intent = new Intent(mActivity, VideoActivity.class);
                            intent.putExtra("course", mCourseBean);
                            intent.putExtra("parentPosition", parentPosition);
                            intent.putExtra("childPosition", childPosition);
                            intent.putExtra("previewTime", previewTime);
                            mSwipeBackHelper.forward(intent);
                        } else {
                            ToastUtil.normal("该节视频已过期");
                        }
                    } else if (mCourseBean.getCourseType().equals("LIVE")) {
                        // Live status 1 asks the presenter for a user signature, and the reply
                        // reaches setUserSig, which opens the class. Status 3 plays the section's
                        // recording, and any other status does nothing.
                        if (section.getLiveStatus() == 1)
                            mPresenter.getUserSig(((MyApp) getApplication()).getTICManager(), section, UserInfoUtils.getUid(this), section.getId());
                        else if (section.getLiveStatus() == 3) {
                            Intent intent = new Intent(mActivity, TICVideoActivity.class);
                            intent.putExtra("videoUrl", section.getRecordurl());
                            intent.putExtra("title", section.getSectionName());
                            intent.putExtra("section", section);
                            mSwipeBackHelper.forward(intent);
                        }
                    }
                }
            }
        });
        // Nested scrolling is turned off so the list moves with the outer NestedScrollView rather
        // than scrolling on its own.
        scheduleRecycler.setNestedScrollingEnabled(false);
        scheduleRecycler.setAdapter(scheduleAdapter);

        courseAdapter = new TeacherCourseAdapter(recommendRecycler);
        recommendRecycler.setAdapter(courseAdapter);
        recommendRecycler.setNestedScrollingEnabled(false);
        // A recommended course opens another CourseDetailActivity with that course's id and cover,
        // using the same shared-element handoff as the teacher list. courseData holds the last
        // non-empty list from setCourseList.
        courseAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            Intent intent = new Intent(mActivity, CourseDetailActivity.class);
            intent.putExtra("courseId", courseData.get(position).getCourseId());
            intent.putExtra("imgUrl", courseData.get(position).getCourseCover());
            ImageView transitionView = itemView.findViewById(R.id.iv_cover);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//第二个参数即为需要跟随动画的控件
                transitionView.setTransitionName("teacher_image");
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity,
                        transitionView, "teacher_image");
                startActivity(intent, compat.toBundle());
            } else {
                ShareElementBean info = new ShareElementBean();
                info.convertOriginalInfo(transitionView);
                intent.putExtra("teacher_image", info);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
    }


    private void initWebView() {
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // This matches the UTF-8 encoding that setInfo passes to loadDataWithBaseURL.
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
    }


    private void listener() {
        // After the login check, isCanbuy (updated by setBuyStatus) decides between opening order
        // submission and warning that the course is already ordered.
        ClickManager.getInstance().singleClick(tvActionBuy, () -> {
            if (checkLogin()) {
                if (isCanbuy) {
                    Intent intent = new Intent(mActivity, OrderSubmitActivity.class);
                    intent.putExtra("course", mCourseBean);
                    mSwipeBackHelper.forward(intent);
                } else {
                    ToastUtil.warn("该课程您已下单!");
                }
            }
        });

        ClickManager.getInstance().singleClick(tvRecommendBuy, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                // Opens the course's series with what the series screen reads, as the home page's
                // series card does; a course in no series has none to open.
                SeriesCourseBean series = mCourseBean == null ? null : mCourseBean.getCombinationCourse();
                if (series != null) {
                    Intent intent = new Intent(mActivity, SeriesCourseDetailActivity.class);
                    intent.putExtra("courseId", series.getCombinationCourseId());
                    intent.putExtra("imgUrl", series.getCourseCover());
                    mSwipeBackHelper.forward(intent);
                }
            }
        });

        // The comment row opens the full comment list for courseId only when setComment reported
        // at least one comment.
        ClickManager.getInstance().singleClick(layoutComment, () -> {
            if (totalCommentCount > 0) {
                Intent intent = new Intent(mActivity, CourseCommentListActivity.class);
                intent.putExtra("courseId", courseId);
                mSwipeBackHelper.forward(intent);
            }
        });

        ClickManager.getInstance().singleClick(tvActionLearn, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                // Recorded courses open the player with only the course extra; every other type
                // gets a toast. setInfo already hides this button for LIVE courses.
                if (mCourseBean.getCourseType().equals("RECORDED")) {
                    Intent intent = new Intent(mActivity, VideoActivity.class);
                    intent.putExtra("course", mCourseBean);
                    mSwipeBackHelper.forward(intent);
                } else {
                    ToastUtil.normal("直播课程暂未接入");
                }
            }
        });


        // setBuyStatus makes this bar visible only when some but not all sections are bought. The
        // bar opens order submission for the current course.
        ClickManager.getInstance().singleClick(layoutHalfBuy, () -> {
            Intent intent = new Intent(mActivity, OrderSubmitActivity.class);
            intent.putExtra("course", mCourseBean);
            mSwipeBackHelper.forward(intent);
        });
    }


    @Override
    public ICourseDetailContract.Presenter createPresenter() {
        return new CourseDetailPresenter();
    }

    @Override
    public ICourseDetailContract.View createView() {
        return this;
    }

    /**
     * Handles the back arrow, the share button and the schedule expand toggle.
     */
    @OnClick({R.id.rl_left, R.id.rl_right, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                exit();
                break;
            case R.id.rl_right:
                ShareDialog shareDialog = new ShareDialog(CourseDetailActivity.this, new ShareListener() {
                    @Override
                    public void onWxCircle() {
                        ToastUtil.success("点击了微信1");
                    }

                    @Override
                    public void onWxFriend() {
                        ToastUtil.success("点击了微信2");
                    }

                    @Override
                    public void onQQFriend() {
                        ToastUtil.success("点击了QQ1");
                    }

                    @Override
                    public void onQQZone() {
                        ToastUtil.success("点击了QQ2");
                    }
                });
                shareDialog.show();
                break;
            case R.id.tv_all:
                // Collapsing the schedule also scrolls to mHeight, the position where the title
                // bar has just become fully opaque.
                if (scheduleAdapter.isOpen()) {
                    scheduleAdapter.setOpen(false);
                    tvAll.setText("查看全部");
                    scrollView.scrollTo(0, mHeight);
                } else {
                    scheduleAdapter.setOpen(true);
                    tvAll.setText("收起");
                }
                break;
            default:
                break;
        }
    }


    /**
     * From Lollipop up, the scene transition is reversed. Below that, ShareElementManager plays a
     * 1000 ms exit animation, and the activity finishes only when it ends, with the window
     * animation turned off.
     */
    private void exit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            mShareElement.convert(ivTeacher)
                    .setDuration(1000)
                    .setInterpolator(new LinearInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            finish();
                            overridePendingTransition(0, 0);
                        }
                    })
                    .startExitAnimator();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through exit so the shared-element animation also plays in reverse.
        exit();
    }


    @Override
    public void setCourseDetail(CourseBean courseDetail) {
        // A null result is ignored, and the rest of the chain does not start. setInfo runs before
        // the follow-up requests so mCourseBean is in place when their replies arrive.
        if (courseDetail != null) {
            mCourseBean = courseDetail;
            setInfo();
            mPresenter.getCourseList(courseDetail.getMainLecturer());
            mPresenter.getSchedule(courseId);
        }
    }

    @Override
    public void setCourseList(List<CourseBean> courseBeanList) {
        // An empty result only shows the empty text and leaves courseData and the adapter
        // unchanged.
        if (courseBeanList.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            courseData = courseBeanList;
            courseAdapter.setData(courseData);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setBuyStatus(JudgeBuyBean judgeBuyBean) {
        // Collects the orders with SUCCESS status in the per-section branch; the section details
        // are matched against these.
        List<OrderBean> orderBeans = new ArrayList<>();
        boolean isPay = false;

        // The shopping list is the whole-course order. Its pay status sets isCanbuy: SHUT_DOWN
        // allows buying again, and any other status blocks it.
        if (judgeBuyBean.getShoppingList() != null) {
            if (judgeBuyBean.getShoppingList().getPayStatus().equals("SHUT_DOWN")) {
                isCanbuy = true;
            } else {
                isCanbuy = false;
            }
            // SUCCESS means the whole course is paid: the price is hidden, the bought label is
            // shown and the bought bottom bar replaces the unbought one. Any other status shows
            // the unbought state with the unmarked schedule.
            if (judgeBuyBean.getShoppingList().getPayStatus().equals("SUCCESS")) {
                isPay = true;
                //整课已购买
                layoutPrice.setVisibility(View.GONE);
                tvIsBuy.setVisibility(View.VISIBLE);
                bottomLayoutUnbuy.setVisibility(View.GONE);
                bottomLayoutBuy.setVisibility(View.VISIBLE);
            } else {
                //非整课购买
                isPay = false;
                layoutPrice.setVisibility(View.VISIBLE);
                tvIsBuy.setVisibility(View.GONE);
                bottomLayoutUnbuy.setVisibility(View.VISIBLE);
                bottomLayoutBuy.setVisibility(View.GONE);
                scheduleAdapter.setData(scheduleData);
                mCourseBean.setScheduleBean(scheduleData);
            }
        }

        // Whole course paid with at least one order detail: every chapter and section is marked
        // bought with the shopping list's pay time. setSchedule requests buy status only when
        // scheduleData is non-empty, so the last-iteration swap below always runs.
        if (isPay && judgeBuyBean.getOrderDetailService().size() > 0) {
            //已购且有购买记录
            mCourseBean.setBuy(true);
            // Marks are made on the copy, which replaces scheduleData and is given to the adapter
            // only once the last chapter has been handled.
            final List<ScheduleCourseBean> tempScheduleData = DataUtil.deepCopy(scheduleData);
            int scheduleSize = tempScheduleData.size();
            for (int i = 0; i < scheduleSize; i++) {
                ScheduleCourseBean scheduleCourseBean = tempScheduleData.get(i);
                scheduleCourseBean.getChapter().setBuy(true);
                scheduleCourseBean.getChapter().setPayTime(judgeBuyBean.getShoppingList().getPayTime());
                int sectionSize = scheduleCourseBean.getListSection().size();
                for (int j = 0; j < sectionSize; j++) {
                    scheduleCourseBean.getListSection().get(j).setPayTime(judgeBuyBean.getShoppingList().getPayTime());
                    scheduleCourseBean.getListSection().get(j).setBuy(true);
                }
                if (i == scheduleSize - 1) {
                    toGONE(layoutHalfBuy);
                    scheduleData = tempScheduleData;
                    mCourseBean.setScheduleBean(scheduleData);
                    scheduleAdapter.setData(scheduleData);
                }
            }

        } else if (judgeBuyBean.getOrders().size() > 0 && judgeBuyBean.getOrderDetailService().size() > 0) {//分课程购买有记录
            //已成功订单
            int n = 0;
            int orderSize = judgeBuyBean.getOrders().size();
            for (int i = 0; i < orderSize; i++) {
                if (judgeBuyBean.getOrders().get(i).getPayStatus().equals("SUCCESS")) {
                    n++;
                    orderBeans.add(judgeBuyBean.getOrders().get(i));
                }
                if (i == orderSize - 1) {
                    if (n == 0) {
                        layoutPrice.setVisibility(View.VISIBLE);
                        tvIsBuy.setVisibility(View.GONE);
                        bottomLayoutUnbuy.setVisibility(View.VISIBLE);
                        bottomLayoutBuy.setVisibility(View.GONE);
                        scheduleAdapter.setData(scheduleData);
                        mCourseBean.setScheduleBean(scheduleData);
                    } else {
                        layoutPrice.setVisibility(View.GONE);
                        tvIsBuy.setVisibility(View.VISIBLE);
                        bottomLayoutUnbuy.setVisibility(View.GONE);
                        bottomLayoutBuy.setVisibility(View.VISIBLE);
                    }
                }
            }


            // Each order detail whose orderId matches a successful order takes that order's pay
            // time and joins sectionOrderBeans. After the last detail, each match marks its
            // chapter by chapterId and its section by sectionId on the copy, and marks the course
            // bought.
            final List<ScheduleCourseBean> tempScheduleData = DataUtil.deepCopy(scheduleData);
            final List<SectionOrderBean> sectionDetails = judgeBuyBean.getOrderDetailService();
            final List<SectionOrderBean> sectionOrderBeans = new ArrayList<>();
            int sectionAllSize = sectionDetails.size();
            for (int k = 0; k < sectionAllSize; k++) {
                for (int j = 0; j < orderBeans.size(); j++) {
                    if (sectionDetails.get(k).getOrderId().equals(orderBeans.get(j).getOrderId())) {
                        sectionDetails.get(k).setPayTime(orderBeans.get(j).getPayTime());
                        sectionOrderBeans.add(sectionDetails.get(k));
                    }
                }

                if (k == sectionAllSize - 1) {
                    int sectionSize = sectionOrderBeans.size();
                    for (int i = 0; i < sectionSize; i++) {
                        SectionOrderBean sectionOrderBean = sectionOrderBeans.get(i);
                        int scheduleSize = tempScheduleData.size();
                        for (int j = 0; j < scheduleSize; j++) {
                            ScheduleCourseBean scheduleCourseBean = tempScheduleData.get(j);
                            if (sectionOrderBean.getChapterId().equals(scheduleCourseBean.getChapter().getChapterId())) {
                                scheduleCourseBean.getChapter().setBuy(true);
                                scheduleCourseBean.getChapter().setPayTime(sectionOrderBean.getPayTime());
                                mCourseBean.setBuy(true);
                                List<SectionBean> sectionBeans = scheduleCourseBean.getListSection();
                                int sectionChildSize = sectionBeans.size();
                                for (int m = 0; m < sectionChildSize; m++) {
                                    if (sectionOrderBean.getSectionId().equals(sectionBeans.get(m).getSectionId())) {
                                        sectionBeans.get(m).setBuy(true);
                                        sectionBeans.get(m).setPayTime(sectionOrderBean.getPayTime());
                                    }
                                }
                            }
                        }
                        // Runs only once at least one detail matched a successful order. The
                        // matched count is compared with the section total from setSchedule: equal
                        // hides the half-buy bar, and otherwise the bar shows both numbers, for
                        // example 3 of 10.
                        if (i == sectionSize - 1) {
                            if (n == 0) {
                                mCourseBean.setScheduleBean(tempScheduleData);
                            } else {
                                if (sectionOrderBeans.size() == mCourseBean.getTotalCourse()) {
                                    toGONE(layoutHalfBuy);
                                } else {
                                    toVisible(layoutHalfBuy);
                                    tvTotalChapter.setText(mCourseBean.getTotalCourse() + "");
                                    tvCurrentChapter.setText(sectionOrderBeans.size() + "");
                                }
                                scheduleData = tempScheduleData;
                                mCourseBean.setScheduleBean(scheduleData);
                                scheduleAdapter.setData(scheduleData);
                            }
                        }
                    }
                }
            }
        } else {
            //未购买
            layoutPrice.setVisibility(View.VISIBLE);
            tvIsBuy.setVisibility(View.GONE);
            bottomLayoutUnbuy.setVisibility(View.VISIBLE);
            bottomLayoutBuy.setVisibility(View.GONE);
            scheduleAdapter.setData(scheduleData);
            mCourseBean.setScheduleBean(scheduleData);
        }

    }


    @Override
    public void setSchedule(List<ScheduleCourseBean> scheduleCourseBeans) {
        // Chapters with no sections are dropped, but n counts sections across every chapter. All
        // display work happens on the last iteration, so an empty input changes nothing and does
        // not request buy status.
        scheduleData = new ArrayList<>();

        int n = 0;
        int scheduleSize = scheduleCourseBeans.size();
        for (int i = 0; i < scheduleSize; i++) {
            n += scheduleCourseBeans.get(i).getListSection().size();
            if (scheduleCourseBeans.get(i).getListSection().size() > 0) {
                scheduleData.add(scheduleCourseBeans.get(i));
            }

            if (i == scheduleSize - 1) {
                if (scheduleData.size() > 0) {
                    tvAll.setEnabled(true);
                    // The show-all toggle appears only when more than 2 chapters remain; for
                    // example, 3 chapters show it and 2 hide it.
                    tvAll.setVisibility(scheduleData.size() > 2 ? View.VISIBLE : View.GONE);
                    // Buy status is requested only here, after scheduleData is filled, because
                    // setBuyStatus marks and displays that list.
                    mPresenter.getBuyStatus(courseId);
                } else {
                    tvAll.setText("暂无课程表");
                    tvAll.setEnabled(false);
                    mCourseBean.setScheduleBean(scheduleData);
                }

                // The section total that setBuyStatus compares with the number of bought sections.
                mCourseBean.setTotalCourse(n);

                if (mCourseBean.getCourseType().equals("RECORDED")) {
                    tvTimeInfo.setText(mCourseBean.getOneCategoryName() + mCourseBean.getThreeCategoryName() + " | 点播课程 | 共" + n + "课时");
                } else {
                    // For non-recorded courses, the first and last counter timetable entries are
                    // reformatted to yyyy.MM.dd as a date range. A single entry shows one date,
                    // and no entries fall back to a generic live label.
                    if (mCourseBean.getCounterTimetable().size() > 0) {
                        String startTime = TimeUtil.timeFormat(mCourseBean.getCounterTimetable().get(0), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");

                        if (mCourseBean.getCounterTimetable().size() >= 2) {
                            String endTime = TimeUtil.timeFormat(mCourseBean.getCounterTimetable().get(mCourseBean.getCounterTimetable().size() - 1), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
                            tvTimeInfo.setText(mCourseBean.getOneCategoryName() + mCourseBean.getThreeCategoryName() + " | " + startTime + "-" + endTime + " | 共" + n + "课时");

                        } else {
                            tvTimeInfo.setText(mCourseBean.getOneCategoryName() + mCourseBean.getThreeCategoryName() + " | " + startTime + " | 共" + n + "课时");
                        }
                    } else {
                        tvTimeInfo.setText(mCourseBean.getOneCategoryName() + mCourseBean.getThreeCategoryName() + " | 直播课程 | 共" + n + "课时");
                    }
                }
            }
        }
    }

    @Override
    public void setComment(List<CourseCommentBean> commentBeanList, int count) {
        // The count drives the header number and the empty state. Only the first comment of the
        // list is shown.
        totalCommentCount = count;
        tvCommentCount.setText("(" + count + ")");

        if (count == 0) {
            tvEmptyComment.setVisibility(View.VISIBLE);
            tvAllComment.setVisibility(View.GONE);
            commentLayout.setVisibility(View.GONE);
        } else {
            tvEmptyComment.setVisibility(View.GONE);
            tvAllComment.setVisibility(View.VISIBLE);
            commentLayout.setVisibility(View.VISIBLE);
            CourseCommentBean commentBean = commentBeanList.get(0);
            if (commentBean != null) {
                GlideManager.loadHead(mActivity, commentBean.getUserDetails().getAvatar(), ivUser);
                tvUserName.setText(commentBean.getUserDetails().getNickName());
                tvDate.setText(TimeUtil.timeFormat(commentBean.getCreatedDate(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd"));
                // An empty star string gives a rating of 0; any other value is parsed as a float.
                if (TextUtils.isEmpty(commentBean.getStar()))
                    ratingView.setRating(0);
                else
                    ratingView.setRating(Float.parseFloat(commentBean.getStar()));

                tvContent.setText(commentBean.getContent());
            }
        }
    }


    @Override
    public void setUserSig(SectionBean section, String userId, String userSig, int roomId) {
        // Opens the live class for the section with the credentials and room id the presenter
        // returned after getUserSig.
        Intent intent = new Intent(this, TICClassActivity.class);
        intent.putExtra("course", mCourseBean);
        intent.putExtra("TITLE", section.getSectionName());
        intent.putExtra("USER_ID", userId);
        intent.putExtra("USER_SIG", userSig);
        intent.putExtra("USER_ROOM", roomId);
        intent.putExtra("section", section);
        startActivity(intent);
    }


    @Override
    public void showUILoading() {
        // During pull-to-refresh the overlay is skipped, because the refresh header already shows
        // progress.
        if (!isRefresh) {
            bottomLoading.showLoading();
        }
    }

    @Override
    public void dismissUILoading() {
        // The content is revealed 800 ms later through a post on ivTeacher, while the refresh flag
        // and the refresh header are reset at once.
        ivTeacher.postDelayed(() -> {
            bottomLoading.showContent();
        }, 800);
        isRefresh = false;
        refreshLayout.finishRefresh();
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // A refresh event reloads the detail and comment data.
        if (event.getRequest().equals("event_refresh_activity")) {
            loadData();
        }

        // The event is removed from EventBus's sticky events whatever its request was, so it is
        // not delivered again to later subscribers.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
