/*
 * Shows a teacher's profile: a square header image, name, role tag, introduction, an HTML detail
 * page in a WebView and the teacher's courses, all loaded through TeacherDetailPresenter for the
 * teacherId intent extra. Scrolling fades the title bar in and slides the image up, while pulling
 * the refresh header enlarges the image and fades the title out. mOffset, mScrollY and mHeight
 * carry values between those listeners. On Lollipop and newer, entry and exit use the platform
 * shared-element transition; below that, ShareElementManager animates the image by hand.
 */
package com.dallafen.highlevel.ui.home.teacher.detail.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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

import com.dl.common.bean.ShareElementBean;
import com.dl.common.manager.GlideManager;
import com.dl.common.manager.ShareElementManager;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.listener.ShareListener;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.detail.view.CourseDetailActivity;
import com.dallafen.highlevel.ui.home.adapter.TeacherCourseAdapter;
import com.dallafen.highlevel.ui.home.bean.TeacherBean;
import com.dallafen.highlevel.ui.home.teacher.detail.contract.ITeacherDetailContract;
import com.dallafen.highlevel.ui.home.teacher.detail.presenter.TeacherDetailPresenter;
import com.dallafen.highlevel.widget.ShareDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.List;

public class TeacherDetailActivity extends BaseMvpActivity<ITeacherDetailContract.View, ITeacherDetailContract.Presenter> implements ITeacherDetailContract.View {


    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.iv_teacher)
    ImageView ivTeacher;
    @BindView(R.id.view_height)
    View viewHeight;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    TextView emptyLayout;
    @BindView(R.id.tv_teacher_info)
    TextView tvTeacherInfo;

    /**
     * Half the refresh header's pull distance, written while pulling and subtracted from the
     * scroll position so the image translation includes the pull.
     */
    private int mOffset = 0;
    /**
     * Scroll position clamped to mHeight, used for the title alpha and the image translation.
     */
    private int mScrollY = 0;
    /**
     * How far the image can scroll before the title bar covers its bottom edge; measured after
     * first layout and used as the divisor for the fade levels.
     */
    private int mHeight;
    private String mTeacherId;
    private TeacherBean mTeacherBean;
    private TeacherCourseAdapter mAdapter;
    /**
     * Last non-empty course list; the item click handler reads it by position.
     */
    private List<CourseBean> data;
    /**
     * Only created below Lollipop, where exit() needs it to run the exit animation.
     */
    private ShareElementManager mShareElement;

    @Override
    public int getContentViewId() {
        return R.layout.home_teacher_detail_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // initView must run before loadData, since it reads mTeacherId and creates mLoadingLayout,
        // which the requests' callbacks use.
        initView();
        initList();
        initRefresh();
        initScroll();
        initWebView();
        loadData();
    }

    private void initView() {
        addTopPadding(mActivity, llTitle);
        setMargin(this, header);
        // Sizing this view to the screen width reserves a square space matching the 1:1 header
        // image.
        viewHeight.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenWidth(mActivity)));
        mTeacherId = getIntent().getStringExtra("teacherId");
        GlideManager.loadImage1_1(mActivity, getIntent().getStringExtra("imgUrl"), ivTeacher);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The platform matches shared elements by this name when running the enter transition.
            ivTeacher.setTransitionName("teacher_image");
        } else {
            //获取info对象
            ShareElementBean info = getIntent().getExtras().getParcelable("teacher_image");
            //最后设置配置之后开始第一次动画
            mShareElement = new ShareElementManager(info, this, ivTeacher.getRootView());
            mShareElement.convert(ivTeacher).setDuration(1000).setInterpolator(new LinearInterpolator()).startEnterAnimator();
        }

        // Wraps the content in a loading state; retry reruns both requests.
        mLoadingLayout = LoadingLayout.wrap(llContent);
        mLoadingLayout.setLoading(R.layout.layout_state_loading_top);
        mLoadingLayout.setRetryListener(v -> loadData());
    }

    private void initList() {
        mAdapter = new TeacherCourseAdapter(mRecycler);
        mRecycler.setAdapter(mAdapter);
        // Opens the course detail for the clicked row, using its cover as the shared element under
        // the name "teacher_image".
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            Intent intent = new Intent(mActivity, CourseDetailActivity.class);
            intent.putExtra("courseId", data.get(position).getCourseId());
            intent.putExtra("imgUrl", data.get(position).getCourseCover());
            ImageView transitionView = itemView.findViewById(R.id.iv_cover);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                transitionView.setTransitionName("teacher_image");
                ActivityOptionsCompat compat = ActivityOptionsCompat
                        .makeSceneTransitionAnimation(mActivity, transitionView, "teacher_image");
                startActivity(intent, compat.toBundle());
            } else {
                // Below Lollipop, the cover's on-screen position travels as a parcelable extra for
                // the next screen to animate from, and the window animation is switched off so
                // only that animation shows.
                ShareElementBean info = new ShareElementBean();
                info.convertOriginalInfo(transitionView);
                intent.putExtra("teacher_image", info);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
    }

    private void initWebView() {
        // Narrow columns, overview mode, no zoom and UTF-8 text make the detail HTML fit the
        // screen width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

    }

    private void initScroll() {
        ViewTreeObserver vto = ivTeacher.getViewTreeObserver();
        // The image height is only known after layout, so this listener reads it once and then
        // removes itself so later layout passes don't recompute it.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivTeacher.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = ivTeacher.getHeight() - llTitle.getHeight();
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // White with its alpha byte cleared; each scroll event ORs a new alpha into the top
            // byte.
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: mHeight 600 and scrollY 300 give percent 0.5, title alpha 255*300/600 =
                // 127 (half opaque), and with mOffset 0 an image shift of -300.
                float percent = (float) scrollY / (float) mHeight;
                // Branches on the previous event's position. Once it reached mHeight, later events
                // only keep the head row fully visible. Because scrollY was clamped before being
                // stored, the first event past mHeight stores exactly mHeight.
                if (lastScrollY < mHeight) {
                    scrollY = Math.min(mHeight, scrollY);
                    mScrollY = scrollY > mHeight ? mHeight : scrollY;
                    llTitle.setBackgroundColor(((255 * mScrollY / mHeight) << 24) | color);
                    llHead.setAlpha(percent);
                    ivTeacher.setTranslationY(mOffset - mScrollY);
                } else {
                    llHead.setAlpha(1);
                }
                lastScrollY = scrollY;
            }

        });
    }

    private void changeHeader(int offsetY) {
        // Keeps the image square and grows it by the pull distance. For example, a 1080-wide
        // screen pulled by 200 gives a 1280×1280 image.
        int newHeight = offsetY + DisplayUtil.getScreenWidth(mActivity);
        int newWidth = newHeight;
        ivTeacher.getLayoutParams().height = newHeight;
        ivTeacher.getLayoutParams().width = newWidth;
        int offsetX = (newWidth - DisplayUtil.getScreenWidth(mActivity)) / 2;
        ivTeacher.requestLayout();

    }

    private void initRefresh() {
        // Only pull-to-refresh is used; load-more is disabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Marks the load as a refresh in the base activity. dismissUILoading clears the
                // flag and ends the refresh animation.
                TeacherDetailActivity.super.isRefresh = true;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                TeacherDetailActivity.super.isRefresh = true;
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // A full pull (percent at or above 1) hides the title bar completely; half a pull
                // leaves it at 0.5 alpha.
                mOffset = (offset) / 2;
                changeHeader(Math.abs(offset));
                llTitle.setAlpha(1 - Math.min(percent, 1));
            }
        });
    }

    private void loadData() {
        // The two requests run independently, so details and courses may arrive in either order.
        mPresenter.getTeacherDetail(mTeacherId);
        mPresenter.getCourseList(mTeacherId);
    }

    private void setInfo() {
        tvTeacherName.setText(mTeacherBean.getNickName());
        tvTitleName.setText(mTeacherBean.getNickName());
        GlideManager.loadHead(mActivity, mTeacherBean.getAvatar(), ivHead, R.mipmap.teacher_default_img);
        // Role name picks the tag image; any other role, or none (switched on as "null"), leaves
        // the tag unchanged.
        switch (String.valueOf(mTeacherBean.getRoleName())) {
            case "主讲老师":
                ivTag.setImageResource(R.mipmap.img_tag_teacher_main);
                break;
            case "辅导老师":
                ivTag.setImageResource(R.mipmap.img_tag_teacher_other);
                break;
            case "答疑老师":
                ivTag.setImageResource(R.mipmap.img_tag_teacher_answer);
                break;
        }

        tvTeacherInfo.setText(mTeacherBean.getIntroduction());

        // Clears default margins and limits images to the view width so the server's HTML detail
        // fits without horizontal scrolling.
        String css = "<style>*,body,html,div,p,img{border:0;margin:0;padding:0;}</style><style>img{max-width:100%;height:auto;}</style>";
        // A null base URL loads the HTML as inline data, with no page origin set.
        webView.loadDataWithBaseURL(null, css + mTeacherBean.getDetail(), "text/html", "UTF-8", null);
    }

    @Override
    public ITeacherDetailContract.Presenter createPresenter() {
        return new TeacherDetailPresenter();
    }

    @Override
    public ITeacherDetailContract.View createView() {
        return this;
    }

    @OnClick({R.id.rl_left, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                this.exit();
                break;
            case R.id.rl_right:
                // Each share option only shows a toast.
                ShareDialog shareDialog = new ShareDialog(this, new ShareListener() {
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

    @Override
    public void setTeacherDetail(TeacherBean teacherBean) {
        mTeacherBean = teacherBean;
        setInfo();
    }

    @Override
    public void setCourseList(List<CourseBean> courseBeanList) {
        // An empty list shows the empty hint and empties the adapter, so no old course stays listed.
        if (courseBeanList.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            // Stored so item clicks can look up the course id and cover for a position.
            data = courseBeanList;
            mAdapter.setData(data);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            mAdapter.setData(courseBeanList);
        }
    }

    @Override
    public void dismissUILoading() {
        // Called when the detail request ends. The content appears 800 ms later via a post on the
        // image view, while the refresh indicator is finished at once.
        ivTeacher.postDelayed(() -> mLoadingLayout.showContent(), 800);
        isRefresh = false;
        refreshLayout.finishRefresh();
    }

    private void exit() {
        // Lollipop and newer reverse the shared-element transition. Older versions run the exit
        // animator for one second and finish without a window animation when it ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //android5.0才有这个功能
            finishAfterTransition();
        } else {
            //退出的由大到小放大的缩小动画
            mShareElement.convert(ivTeacher).setDuration(1000)
                    .setInterpolator(new LinearInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            finish();
                            overridePendingTransition(0, 0);
                        }

                    }).startExitAnimator();
        }
    }

    @Override
    public void onBackPressed() {
        this.exit();
    }

}
