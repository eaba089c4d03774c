/*
 * Shows the detail page of a course series: loadData asks the presenter for the series by the
 * intent's course id, and setDetail fills titles, prices, tags and the included courses, then
 * requests the buy status. setInfo also requests recommended courses by the first included
 * course's main lecturer. The header image is sized from the screen width, stretches during
 * pull-to-refresh and slides up under a title bar that fades in as the page scrolls.
 * Shared-element transitions use the platform API on Lollipop and later and ShareElementManager
 * animations before it, both for this screen and for listed courses. The buy button opens order
 * submission only while isCanBuy is true.
 */
package com.dallafen.highlevel.ui.course.detail.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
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
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.listener.ShareListener;
import com.dallafen.highlevel.ui.course.adapter.CourseTagAdapter;
import com.dallafen.highlevel.ui.course.adapter.RecommendCourseAdapter;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.JudgeBuyBean;
import com.dallafen.highlevel.ui.course.bean.SeriesCourseBean;
import com.dallafen.highlevel.ui.course.detail.contract.ISeriesCourseDetailContract;
import com.dallafen.highlevel.ui.course.detail.presenter.SeriesCourseDetailPresenter;
import com.dallafen.highlevel.ui.home.adapter.CourseCenterAdapter;
import com.dallafen.highlevel.ui.order.submit.view.OrderSubmitActivity;
import com.dallafen.highlevel.widget.ShareDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SeriesCourseDetailActivity extends BaseMvpActivity<ISeriesCourseDetailContract.View, ISeriesCourseDetailContract.Presenter>
        implements ISeriesCourseDetailContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_time_info)
    TextView tvTimeInfo;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_origin_price_bottom)
    TextView tvOriginPriceBottom;
    @BindView(R.id.tv_person_count)
    TextView tvPersonCount;
    @BindView(R.id.tag_recycler)
    RecyclerView tagRecycler;
    @BindView(R.id.course_recycler)
    RecyclerView courseRecycler;
    @BindView(R.id.recommend_recycler)
    RecyclerView recommendRecycler;
    @BindView(R.id.empty_layout)
    TextView emptyLayout;
    @BindView(R.id.view_height)
    View viewHeight;
    @BindView(R.id.iv_teacher)
    ImageView ivTeacher;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.bottom_view)
    CardView bottomView;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.layout_price)
    LinearLayout layoutPrice;
    @BindView(R.id.tv_price_bottom)
    TextView tvPriceBottom;
    @BindView(R.id.tv_is_buy)
    TextView tvIsBuy;
    @BindView(R.id.tv_action_buy)
    TextView tvActionBuy;


    /**
     * Same LoadingLayout object as the inherited mLoadingLayout; it wraps llContent, so loading
     * and content states cover only that area.
     */
    private LoadingLayout bottomLoading;

    /**
     * Recommended courses; the recommend click listener indexes this list by position, and it is
     * only replaced by a non-empty result.
     */
    private List<String> tagData;
    private List<CourseBean> courseData;
    /**
     * Courses of the series, the same list given to seriesCourseAdapter, so click positions map
     * directly onto it.
     */
    private List<CourseBean> data;
    private CourseTagAdapter tagAdapter;
    private CourseCenterAdapter seriesCourseAdapter;
    private RecommendCourseAdapter recommendCourseAdapter;
    /**
     * Scroll distance over which the title bar fades in: image height minus title bar height,
     * measured once after the first layout.
     */
    private int mHeight;
    /**
     * Resting image height, 72% of screen width; for example, a 1080 px wide screen gives (int)
     * 777.6 = 777.
     */
    private int mViewHeight;
    /**
     * Half the current pull-to-refresh offset, added to the image's translation while scrolling.
     */
    private int mOffset = 0;
    /**
     * Last scroll position clamped to mHeight; it drives the title bar alpha and the image
     * translation.
     */
    private int mScrollY = 0;
    private String mCourseId;
    private SeriesCourseBean mCourseBean;
    private ShareElementManager mShareElement;
    /**
     * Starts true, so buying is allowed until setBuyStatus finds an existing order.
     */
    private boolean isCanBuy = true;  //是否可以购买


    @Override
    public int getContentViewId() {
        return R.layout.course_series_detail_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // initView reads mCourseId and initRecycler creates the adapters before loadData runs,
        // because the presenter callbacks need both.
        initView();
        initRefresh();
        initScroll();
        initRecycler();
        listener();
        loadData();
    }

    private void loadData() {
        mPresenter.getSeriesDetail(mCourseId);
    }

    @SuppressLint("NewApi")
    private void initView() {
        addTopPadding(mActivity, llTitle);
        setMargin(this, header);

        // loadData and the buy-status request both use this id.
        mCourseId = getIntent().getStringExtra("courseId");

        tvTitleName.requestFocus();
        // Strikes through the original price shown next to a discounted price.
        tvOriginPriceBottom.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        mViewHeight = (int) (DisplayUtil.getScreenWidth(mActivity) * 0.72);
        viewHeight.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, mViewHeight));

        // The image gets the same height as the viewHeight spacer.
        ivTeacher.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, mViewHeight));

        GlideManager.loadImage1_1(mActivity, getIntent().getStringExtra("imgUrl"), ivTeacher);


        // The platform transition needs the transition name "series_course" on the image. Before
        // Lollipop, the ShareElementBean passed under that key drives a one-second linear enter
        // animation. mShareElement is set only on that branch, which is also the only branch of
        // exit() that uses it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivTeacher.setTransitionName("series_course");
        } else {
            ShareElementBean info = getIntent().getExtras().getParcelable("series_course");
            mShareElement = new ShareElementManager(info, this, ivTeacher.getRootView());
            mShareElement.convert(ivTeacher)
                    .setDuration(1000L)
                    .setInterpolator(new LinearInterpolator())
                    .startEnterAnimator();
        }


        // Both fields point at one wrapper, so the retry listener and show/dismiss calls all act
        // on the content area.
        mLoadingLayout = bottomLoading = LoadingLayout.wrap(llContent);
        bottomLoading.setLoading(R.layout.layout_state_loading_top);

        mLoadingLayout.setRetryListener(v -> loadData());

    }

    @SuppressLint("SetTextI18n")
    private void setInfo() {
        // Both titles get the same name, prefixed with the space_text string.
        tvTitle.setText(getString(R.string.space_text) + mCourseBean.getCombinationCourseName());
        tvTitleName.setText(getString(R.string.space_text) + mCourseBean.getCombinationCourseName());
        tvSubject.setText("系列");
        // The course count is the size of the bean's course id list.
        tvTimeInfo.setText("课程系列: " + "共包含" + mCourseBean.getCourseId().size() + "门课程");

        // Shows a discount only when the retail price is positive and differs from the counter
        // price. For example, retail 99 and counter 199 show 99 with a struck-through original
        // price of 199. A retail price of 0, or one equal to the counter price, shows the counter
        // price and hides the original.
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

        // The enrolment count is the sum of the virtual and registered numbers.
        tvPersonCount.setText(TimeUtil.formatPlayCount(mCourseBean.getRealVirtualNumber() + mCourseBean.getRealRegisterNumber()) + "人报名");

        tagData = mCourseBean.getServiceContentName();
        tagAdapter.setData(tagData);

        data = mCourseBean.getCourseInfoList();
        seriesCourseAdapter.setData(data);

        // Recommendations are requested only when the series has courses; otherwise setCourseList
        // is not triggered from here and emptyLayout keeps its current visibility.
        if (data.size() > 0) {
            mPresenter.getCourseList(data.get(0).getMainLecturer());
        }

    }

    /**
     * Grows the image height by the pull distance and sets its width to 1.39 times the height. For
     * example, mViewHeight 777 and offset 100 give 877 × 1219. The layout params are changed in
     * place, so requestLayout is what applies them.
     */
    private void changeHeader(int offsetY) {
        int newHeight = offsetY + mViewHeight;
        int newWidth = (int) (newHeight * 1.39);
        ivTeacher.getLayoutParams().height = newHeight;
        ivTeacher.getLayoutParams().width = newWidth;

        int widthOffset = (newWidth - DisplayUtil.getScreenWidth(mActivity)) / 2;
        ivTeacher.requestLayout();

    }

    private void initRefresh() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Stored for the scroll listener, so the image's translation includes half the
                // pull distance.
                mOffset = offset / 2;
                // The absolute value makes the image only grow from its resting height.
                changeHeader(Math.abs(offset));
                // The title bar fades out as the header is pulled; capping percent at 1 keeps the
                // alpha at 0 or above.
                llTitle.setAlpha(1 - Math.min(percent, 1));
            }
        });
    }


    private void initScroll() {
        ViewTreeObserver vto = ivTeacher.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed, so mHeight is measured only on the first layout and is
                // not changed when changeHeader later resizes the image.
                ivTeacher.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = ivTeacher.getHeight() - llTitle.getHeight();
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // White with its alpha byte cleared; each scroll event ORs a new alpha into it.
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00ffffff;
            private int lastScrollY = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float percent = (float) scrollY / mHeight;
                // Updates run only while the previous position was inside the fade range. The
                // first event past it still clamps to mHeight, so the bar ends fully opaque; after
                // that only the title alpha is pinned.
                if (lastScrollY < mHeight) {
                    scrollY = Math.min(mHeight, scrollY);
                    mScrollY = scrollY > mHeight ? mHeight : scrollY;
                    // For example, mHeight 600 and scrollY 300 give alpha 255 * 300 / 600 = 127, a
                    // half-opaque white bar.
                    llTitle.setBackgroundColor(((255 * mScrollY / mHeight) << 24) | color);
                    tvTitleName.setAlpha(percent);

                    // The image moves up by the scroll amount, shifted by mOffset; with mOffset 0,
                    // a scroll of 300 gives a translation of -300.
                    ivTeacher.setTranslationY(mOffset - mScrollY);
                } else {
                    tvTitleName.setAlpha(1.0f);
                }
                lastScrollY = scrollY;
            }
        });
    }

    private void initRecycler() {
        tagAdapter = new CourseTagAdapter(tagRecycler);
        tagRecycler.setAdapter(tagAdapter);

        seriesCourseAdapter = new CourseCenterAdapter(courseRecycler);
        courseRecycler.setAdapter(seriesCourseAdapter);
        // Nested scrolling is off, so these lists move with the outer NestedScrollView.
        courseRecycler.setNestedScrollingEnabled(false);
        seriesCourseAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            ImageView transitionView = itemView.findViewById(R.id.iv_cover);
            Intent intent = new Intent(mActivity, CourseDetailActivity.class);

            intent.putExtra("courseId", data.get(position).getCourseId());
            intent.putExtra("imgUrl", data.get(position).getCourseCover());


            // On Lollipop and later the cover is named "teacher_image" and a scene transition
            // starts. Otherwise the cover's position is stored in a ShareElementBean under that
            // extra, and the window animation is turned off with (0, 0).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                transitionView.setTransitionName("teacher_image");
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        mActivity,
                        transitionView,
                        "teacher_image");
                startActivity(intent, compat.toBundle());
            } else {
                ShareElementBean info = new ShareElementBean();
                info.convertOriginalInfo(transitionView);
                intent.putExtra("teacher_image", info);
                startActivity(intent);
                mActivity.overridePendingTransition(0, 0);
            }
        });

        recommendCourseAdapter = new RecommendCourseAdapter(recommendRecycler);
        recommendRecycler.setAdapter(recommendCourseAdapter);
        recommendRecycler.setNestedScrollingEnabled(false);
        recommendCourseAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            final Intent intent = new Intent(mActivity, CourseDetailActivity.class);
            // courseData is only set in setCourseList, which backs this adapter's items.
            intent.putExtra("courseId", courseData.get(position).getCourseId());
            intent.putExtra("imgUrl", courseData.get(position).getCourseCover());
            ImageView transitionView = itemView.findViewById(R.id.iv_cover);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                transitionView.setTransitionName("teacher_image");
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        mActivity,
                        transitionView,
                        "teacher_image");
                startActivity(intent, compat.toBundle());
            }else {
                ShareElementBean info = new ShareElementBean();
                info.convertOriginalInfo(transitionView);
                intent.putExtra("teacher_image", info);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
    }

    private void listener() {
        ClickManager.getInstance().singleClick(tvActionBuy, () -> {
            // Only logged-in users reach the buy check.
            if (checkLogin()) {
                if (isCanBuy) {
                    Intent intent = new Intent(mActivity, OrderSubmitActivity.class);
                    intent.putExtra("type", 1);  //1代表系列课程
                    // Passes the whole series bean, which setDetail assigned.
                    intent.putExtra("bean", mCourseBean);
                    mSwipeBackHelper.forward(intent);
                } else {
                    ToastUtil.warn("该课程您已下单!");
                }

            }
        });
    }

    @Override
    public ISeriesCourseDetailContract.Presenter createPresenter() {
        return new SeriesCourseDetailPresenter();
    }

    @Override
    public ISeriesCourseDetailContract.View createView() {
        return this;
    }

    @OnClick({R.id.rl_left, R.id.rl_right})
    public void onClick(View view) {
        // The left button leaves the same way as the back key, through exit().
        switch (view.getId()) {
            case R.id.rl_left:
                exit();
                break;

            case R.id.rl_right:
                // Each share target callback only shows a toast.
                ShareDialog shareDialog=new ShareDialog(this, new ShareListener() {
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


            default:
                break;
        }
    }

    @SuppressLint("NewApi")
    private void exit() {
        // On Lollipop and later the shared transition is reversed. Before it, mShareElement plays
        // a one-second exit animation, and the activity finishes with no window animation when it
        // ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            mShareElement.convert(ivTeacher)
                    .setDuration(1000L)
                    .setInterpolator(new LinearInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            finish();
                            overridePendingTransition(0, 0);
                        }
                    })
                    .startExitAnimator();
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public void setDetail(SeriesCourseBean seriesCourseBean) {
        // A null result is ignored; the buy status is requested only after a detail arrives.
        if (seriesCourseBean != null) {
            mCourseBean = seriesCourseBean;
            setInfo();
            mPresenter.getBuyStatus(mCourseId);  //判断是否购买
        }
    }

    @Override
    public void setBuyStatus(JudgeBuyBean judgeBuyBean) {
        if (judgeBuyBean != null) {
            // Any order blocks buying. If the first order's pay status is "SUCCESS", the price and
            // bottom bar are hidden and the bought label is shown. Any other status keeps the bar,
            // and tapping buy then shows a warning toast. No orders allows buying. A null bean
            // leaves the state unchanged.
            if (judgeBuyBean.getOrders().size() > 0) {
                isCanBuy = false;  //已下单
                if (judgeBuyBean.getOrders().get(0).getPayStatus().equals("SUCCESS")) {
                    layoutPrice.setVisibility(View.GONE);
                    tvIsBuy.setVisibility(View.VISIBLE);
                    bottomView.setVisibility(View.GONE);
                } else {
                    isCanBuy = false;
                    bottomView.setVisibility(View.VISIBLE);
                }

            } else {
                isCanBuy = true;
                bottomView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setCourseList(List<CourseBean> courseBeanList) {
        // An empty result shows the empty view but leaves the older courseData and adapter items
        // in place.
        if (courseBeanList.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            courseData = courseBeanList;
            recommendCourseAdapter.setData(courseData);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUILoading() {
        // A pull-to-refresh shows its own header, so the full loading view appears only on the
        // first load, on retry, or on an event reload.
        if (!isRefresh) {
            bottomLoading.showLoading();
        }
    }

    @Override
    public void dismissUILoading() {
        // The content view appears after an 800 ms delay posted on ivTeacher, while the refresh
        // flag and the refresh header finish at once.
        ivTeacher.postDelayed(() -> bottomLoading.showContent(), 800);
        isRefresh = false;
        refreshLayout.finishRefresh();
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // Reloads the detail only for the "event_refresh_activity" request.
        if (event.getRequest().equals("event_refresh_activity")) {
            loadData();
        }
        // Every event passed here is removed as a sticky event, whatever its request.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
