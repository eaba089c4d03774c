/*
 * Shows one teacher's profile page with a square header image, the teacher's name, role tag,
 * introduction and HTML detail, and the list of rewards given to that teacher. init sets up the
 * views and then calls loadData, which asks the presenter for the detail and the reward list; the
 * answers come back through setTeacherDetail and setRewardList. A reward goes from RewardDialog,
 * or from the custom amount input, to createReward, and createRewardSuccess then picks a pay path
 * by mPayWay. The result comes back through onActivityResult from the UnionPay control, or through
 * onResume querying the order while isHasPay and mRewardId are set. A confirmed payment reloads
 * the reward list.
 */
package com.dallafen.highlevel.ui.course.teacher.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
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

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.bean.NoDataModel;
import com.dl.common.bean.ShareElementBean;
import com.dl.common.manager.GlideManager;
import com.dl.common.manager.ShareElementManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.dialog.DialogInput;
import com.google.gson.Gson;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.listener.ShareListener;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.course.adapter.TeacherRewardAdapter;
import com.dallafen.highlevel.ui.course.bean.RewardBean;
import com.dallafen.highlevel.ui.course.teacher.contract.ICourseTeacherContract;
import com.dallafen.highlevel.ui.course.teacher.presenter.CourseTeacherPresenter;
import com.dallafen.highlevel.ui.home.bean.TeacherBean;
import com.dallafen.highlevel.ui.order.bean.PayBean;
import com.dallafen.highlevel.ui.order.bean.PayResultBean;
import com.dallafen.highlevel.widget.RewardDialog;
import com.dallafen.highlevel.widget.ShareDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseTeacherActivity extends BaseMvpActivity<ICourseTeacherContract.View, ICourseTeacherContract.Presenter> implements ICourseTeacherContract.View {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.iv_teacher)
    ImageView ivTeacher;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher_info)
    TextView tvTeacherInfo;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.view_height)
    RelativeLayout viewHeight;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.empty_layout)
    TextView emptyLayout;
    /**
     * Built once in initDialog and shown only from the reward button, after the teacher detail has
     * loaded.
     */
    private RewardDialog rewardDialog;

    /**
     * 老师id
     */
    private String mTeacherId;

    /**
     * 老师信息
     */
    private TeacherBean mTeacherBean;

    /**
     * 顶部可滑动的距离
     */
    private int mHeight;
    /**
     * Half of the pull-down header offset, set in onHeaderMoving and added back in the scroll
     * listener so the header image follows the pull. For example, a pull of 200 px stores 100.
     */
    private int mOffset = 0;

    /**
     * 分享动画控制类
     */
    private ShareElementManager mShareElement;

    /**
     * scrollView滑动的距离
     */
    private int mScrollY = 0;

    /**
     * 打赏列表
     */
    private List<RewardBean> data;
    private TeacherRewardAdapter mAdapter;

    /**
     * Holds the fixed choices passed to RewardDialog. An entry containing "自定义" opens the custom
     * amount input instead of creating an order.
     */
    private List<String> dialogData = new ArrayList<>();
    /**
     * Last confirmed custom amount, prefilled into the input dialog the next time it opens. It
     * starts out empty.
     */
    private String mInput = "";
    /**
     * 创建的打赏订单id
     */
    private String mRewardId;

    /**
     * 选择的支付方式
     */
    private int mPayWay;

    /**
     * 是否点击过支付 用于支付完成后回到刷新
     */
    private boolean isHasPay;

    /**
     * 支付结果
     */
    private boolean isPay;

    @Override
    public int getContentViewId() {
        return R.layout.course_teacher_detail_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // initView must run before loadData because it reads mTeacherId and creates
        // mLoadingLayout. initDialog must also run before any reward click.
        initView();
        initRefresh();
        initScroll();
        initRecycler();
        initWebView();
        initDialog();
        loadData();
    }

    private void initView() {
        //适配刘海屏
        addTopPadding(mActivity, llTitle);
        //适配刘海屏ClassicsHeader的高度
        setMargin(this, header);
        //头部占位高度设为屏幕宽度
        viewHeight.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenWidth(mActivity)));
        // The id is passed to the presenter as is, both here and on every reload.
        mTeacherId = getIntent().getStringExtra("teacherId");
        // The list's image URL is loaded at once, so the header shows before the detail request
        // returns.
        GlideManager.loadImage1_1(mActivity, getIntent().getStringExtra("imgUrl"), ivTeacher);
        //5.0以上执行过渡动画,否则启动一个自定义的动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivTeacher.setTransitionName("teacher_image");
        } else {
            // mShareElement is only created on this pre-Lollipop branch, and exit() uses it only
            // on the same branch.
            ShareElementBean info = getIntent().getExtras()
                    .getParcelable("teacher_image");
            mShareElement = new ShareElementManager(info, this, ivTeacher.getRootView());
            mShareElement.convert(ivTeacher)
                    .setDuration(1000)
                    .setInterpolator(new LinearInterpolator())
                    .startEnterAnimator();
        }

        // Wraps the content in a loading state; the retry button simply repeats both requests.
        mLoadingLayout = LoadingLayout.wrap(llContent);
        mLoadingLayout.setLoading(R.layout.layout_state_loading_top);
        mLoadingLayout.setRetryListener(v -> {
            loadData();
        });
    }


    private void loadData() {
        mPresenter.getTeacherDetail(mTeacherId);
        // Both requests are issued together and their replies may arrive in either order. setInfo
        // depends only on the detail reply.
        mPresenter.getRewardList(mTeacherId, "99");
    }

    /**
     * 设置数据
     */
    private void setInfo() {
        tvTeacherName.setText(mTeacherBean.getNickName());
        tvTitleName.setText(mTeacherBean.getNickName());
        GlideManager.loadHead(mActivity, mTeacherBean.getAvatar(), ivHead, R.mipmap.teacher_default_img);
        // A role name not listed here, or none (switched on as "null"), leaves ivTag with whatever
        // image it already had.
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
            default:
        }
        tvTeacherInfo.setText(mTeacherBean.getIntroduction());
        // A margin reset and an image rule are prepended so the images in the detail HTML scale to
        // the WebView width. The detail is appended unchanged, with a null base URL.
        String html = "<style>*,body,html,div,p,img{border:0;margin:0;padding:0;} </style><style>img{max-width:100%;height:auto;}</style>";
        webView.loadDataWithBaseURL(null, html + mTeacherBean.getDetail(),
                "text/html", "UTF-8", null);

    }

    private void initRefresh() {
        // Only pull-to-refresh is used; the empty onLoadMore is never reached.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // isRefresh is cleared again, and the header closed, in dismissUILoading.
                isRefresh = true;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // 下拉图片的偏移量
                mOffset = offset / 2;
                // The absolute offset keeps the image at or above screen width. With a 1080 px
                // screen and a 120 px pull, it becomes 1200 by 1200 and the title alpha drops by
                // the pull percent, reaching 0 at 100% or more.
                changeHeader(Math.abs(offset));
                // 下拉时标题栏逐渐透明
                llTitle.setAlpha(1 - Math.min(percent, 1));
            }
        });
    }

    /**
     * 下拉时头部图片放大
     */
    private void changeHeader(int offsetY) {
        // 放大的图片高度
        int newHeight = offsetY + DisplayUtil.getScreenWidth(mActivity);
        // 放大的图片宽度
        int newWidth = newHeight;
        // Width is set equal to height, so the image stays square as it grows.
        ivTeacher.getLayoutParams().height = newHeight;
        ivTeacher.getLayoutParams().width = newWidth;
        int marginTop = (newWidth - DisplayUtil.getScreenWidth(mActivity)) / 2;
        // Needed for the changed layout params to be applied.
        ivTeacher.requestLayout();
    }

    private void initScroll() {
        //获取顶部可滑动的距离
        final ViewTreeObserver vto = ivTeacher.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener makes mHeight computed once, after the first layout.
                // Before that it is 0.
                ivTeacher.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The scroll range over which the title fades in, for example 1080 - 150 = 930.
                mHeight = ivTeacher.getHeight() - llTitle.getHeight();
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // White with its alpha bits cleared, so a computed alpha can be OR'd into the top
            // byte.
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView view, int x, int y, int oldX, int oldY) {
                float percent = y / (float) mHeight;
                // The check uses the previous position, so updates stop once the last scroll
                // reached mHeight and the head block is then held fully opaque.
                if (lastScrollY < mHeight) {
                    y = Math.min(mHeight, y);
                    //记录滑动的高度
                    mScrollY = y > mHeight ? mHeight : y;
                    // With mHeight 930 and y 465 this gives 127, a half-opaque white title bar.
                    // Because y was clamped, the alpha never exceeds 255.
                    int alpha = 255 * mScrollY / mHeight;
                    llTitle.setBackgroundColor(color | (alpha << 24));
                    llHead.setAlpha(percent);
                    // The image moves up at scroll speed, shifted down by the current pull offset.
                    ivTeacher.setTranslationY(mOffset - mScrollY);
                } else {
                    //底部布局不再改变
                    llHead.setAlpha(1);
                }
                // The clamped value is stored, so after reaching mHeight the next call takes the
                // else branch.
                lastScrollY = y;
            }
        });
    }

    private void initRecycler() {
        mAdapter = new TeacherRewardAdapter(mRecycler);
        // Lets the list scroll as part of the surrounding NestedScrollView rather than on its own.
        mRecycler.setNestedScrollingEnabled(false);
        // Adds a 1 dp divider in the common divider color, inset 15 dp on both sides.
        mRecycler.addItemDecoration(BGADivider.newShapeDivider().setColor(color(R.color.dividerCommon), true).setSizeDp(1).setBothMarginDp(15));
        mRecycler.setAdapter(mAdapter);
    }

    private void initWebView() {
        //将图片调整到适合webView的大小
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        // 隐藏水平滚动条
        webView.setHorizontalScrollBarEnabled(false);
        // 隐藏垂直滚动条
        webView.setVerticalScrollBarEnabled(false);
        //不支持缩放
        webView.getSettings().setSupportZoom(false);
        //开启JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        //设置图片自适应手机屏幕;
        String html = "<style>img{max-width:100%;height:auto;}</style>";
        // This content is replaced by setInfo once the teacher detail arrives.
        webView.loadDataWithBaseURL(null, html + getString(R.string.test_long_text),
                "text/html", "UTF-8", null);
    }

    private void initDialog() {
        // The callback gets the tapped entry's text. The pay way is read from the dialog itself,
        // not from the callback argument.
        rewardDialog = new RewardDialog(mActivity, (content, position, payWay) -> {
            mPayWay = rewardDialog.getmPayWay();
            // For a custom amount the reward dialog stays open until the input is confirmed.
            if (content.contains("自定义")) {
                showInput();
            } else {
                mPayWay = rewardDialog.getmPayWay();
                rewardDialog.dismiss();
                Map<String, String> map = new HashMap<>();
                map.put("otherSideId", mTeacherId);
                map.put("source", "打赏");
                // With the "20元" entry the description is "打赏" + nick name + "20元".
                map.put("sourceDescription", "打赏" + mTeacherBean.getNickName() + content);
                // The amount is derived by stripping the unit, so "20元" becomes "20".
                map.put("amount", content.replace("元", ""));
                map.put("type", "INCOME");
                // The map is sent as a JSON text body; the created order comes back in
                // createRewardSuccess.
                mPresenter.createReward(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
            }
        });
        dialogData.add("5元");
        dialogData.add("10元");
        dialogData.add("20元");
        dialogData.add("50元");
        dialogData.add("自定义");
        rewardDialog.setData(dialogData);
    }

    private void showInput() {
        // The input takes numbers only and is prefilled with the last confirmed amount.
        DialogInput dialog = DialogUtil.buildInputDialog(mActivity, "自定义打赏", mInput, InputType.TYPE_CLASS_NUMBER);
        dialog.getEditText().requestFocus();
        if (!TextUtils.isEmpty(mInput)) {
            // Puts the cursor after the prefilled text.
            dialog.getEditText().setSelection(mInput.length());
        }
        dialog.setSureListener(v -> {
            // Empty input only warns, and both dialogs stay open.
            if (TextUtils.isEmpty(dialog.getContent())) {
                ToastUtil.warn("请输入打赏金额");
            } else {
                mInput = dialog.getContent();
                dialog.dismiss();
                rewardDialog.dismiss();
                Map<String, String> map = new HashMap<>();
                map.put("otherSideId", mTeacherId);
                map.put("source", "打赏");
                map.put("sourceDescription", "打赏给" + mTeacherBean.getNickName() + mInput + "元");
                // The amount is the text as typed; unlike the preset path, it has no unit to
                // strip.
                map.put("amount", mInput);
                map.put("type", "INCOME");
                mPresenter.createReward(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
            }
        });
        dialog.show();
    }

    @Override
    public ICourseTeacherContract.Presenter createPresenter() {
        return new CourseTeacherPresenter();
    }

    @Override
    public ICourseTeacherContract.View createView() {
        return this;
    }

    @OnClick({R.id.rl_left, R.id.rl_right, R.id.iv_action_reward})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                //返回
                exit();
                break;
            case R.id.rl_right:
                //分享
                ShareDialog shareDialog = new ShareDialog(CourseTeacherActivity.this, new ShareListener() {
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
            case R.id.iv_action_reward:
                //打赏
                if (checkLogin()) {
                    // The reward names the teacher, so it is offered once the teacher has loaded.
                    if (rewardDialog != null && mTeacherBean != null) {
                        rewardDialog.show();
                    }
                }
                break;
            default:
        }
    }

    private void exit() {
        // Both the back button and the title back icon end here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            // Plays the custom animation in reverse and finishes when it ends.
            // overridePendingTransition(0, 0) stops a window animation from playing after it.
            mShareElement.convert(ivTeacher)
                    .setDuration(1000)
                    .setInterpolator(new LinearInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            CourseTeacherActivity.this.finish();
                            CourseTeacherActivity.this.overridePendingTransition(0, 0);
                        }
                    })
                    .startExitAnimator();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //当支付成功后并且id不为空 需要查询支付 支付成功或者取消都会触发onResume
        if (isHasPay && !TextUtils.isEmpty(mRewardId)) {
            // Only the browser path sets isHasPay, so this query covers returns from that path.
            // The reply arrives in querySuccess.
            Map<String, String> map = new HashMap<>();
            map.put("orderId", mRewardId);
            map.put("userId", UserInfoUtils.getUid(mActivity));
            //业务类型：打赏
            map.put("types", "2");
            mPresenter.queryPay(map);
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public void setTeacherDetail(TeacherBean teacherBean) {
        // From here on, the reward dialog can open and the order descriptions can use the nick
        // name.
        this.mTeacherBean = teacherBean;
        setInfo();
    }

    @Override
    public void createRewardSuccess(RewardBean rewardBean) {
        // A null bean creates no payment.
        if (rewardBean != null) {
            // The id is kept before paying so onResume and the result dialogs can act on this
            // order.
            mRewardId = rewardBean.getWalletDetailId();
            // Only a pay way of 1 takes the UnionPay call with the extra "1" argument. Any other
            // value uses the single-argument call.
            if (mPayWay == 1) {
                //银联
                mPresenter.payReward(rewardBean.getWalletDetailId(), "1");
            } else {
                //默认微信
                mPresenter.payReward(rewardBean.getWalletDetailId());
            }
        }
    }

    @Override
    public void paySuccess(NoDataModel model) {
        // An empty tn means the control cannot be started, so only a warning is shown.
        if (TextUtils.isEmpty(model.getTn())) {
            ToastUtil.warn("未返回tn");
        } else {
            // The payment control reports its result through onActivityResult under "pay_result".
            UPPayAssistEx.startPay(mActivity, null, null, model.getTn(), "00");
        }
    }

    @Override
    public void paySuccess(PayBean payBean) {
        if (payBean == null) {
            ToastUtil.success("未返回任何信息");
        } else {
            // Any code other than SUCCESS shows the returned message and starts no payment.
            if (!payBean.getErrCode().equals("SUCCESS")) {
                ToastUtil.warn(payBean.getErrMsg());
            } else {
                //表示用户点击了支付,可以请求后台查询订单
                isHasPay = true;
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // The QR code value is opened as a URL. If no app can handle it, startActivity
                    // throws and a warning is shown.
                    Uri content_url = Uri.parse(payBean.getQrCode());
                    intent.setData(content_url);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.warn("没有检测到浏览器");
                }
            }
        }
    }


    @Override
    public void setRewardList(List<RewardBean> rewardList, int total) {
        // A total of 0 shows the empty text and leaves the adapter's current data as it was.
        if (total == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            data = rewardList;
            mAdapter.setData(data);
        }
    }

    @Override
    public void querySuccess(PayResultBean payResultBean) {
        // Without a SUCCESS code no dialog appears and isHasPay stays set, so the next onResume
        // queries again.
        if (payResultBean != null && payResultBean.getErrCode().equals("SUCCESS")) {
            String msg;
            // Any status other than TRADE_SUCCESS is reported as cancelled and keeps isHasPay set.
            if (payResultBean.getStatus().equalsIgnoreCase("TRADE_SUCCESS")) {
                isPay = true;
                msg = "支付成功！";
            } else {
                isPay = false;
                msg = "支付取消";
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("支付结果通知");
            builder.setMessage(msg);
            builder.setInverseBackgroundForced(true);
            // Not cancelable, so the result is only dismissed through the button.
            builder.setCancelable(false);
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dismissUILoading();
                    // A paid order clears isHasPay and mRewardId to stop further queries in
                    // onResume, then reloads the reward list.
                    if (isPay) {
                        isHasPay = false;
                        mRewardId = "";
                        mPresenter.getRewardList(mTeacherId, "99");
                    }
                }
            });
            builder.create().show();
        }
    }


    @Override
    public void dismissUILoading() {
        //延迟800ms消失,  webView会闪烁
        ivTeacher.postDelayed(() -> mLoadingLayout.showContent(), 800);
        isRefresh = false;
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result Intent is ignored.
        if (data != null) {
            String msg = "";
            /**
             * 支付控件返回字符串:success、fail、cancel
             * 分别代表支付成功，支付失败，支付取消
             */
            String str = data.getExtras().getString("pay_result");
            // The control reports the result directly, so no later query in onResume is wanted.
            isHasPay = false;
            if (str.equalsIgnoreCase("success")) {
                isPay = true;
                msg = "支付成功！";
            } else if (str.equalsIgnoreCase("fail")) {
                isPay = false;
                msg = "支付失败！";
            } else if (str.equalsIgnoreCase("cancel")) {
                isPay = false;
                msg = "用户取消了支付";
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("支付结果通知");
            builder.setMessage(msg);
            builder.setInverseBackgroundForced(true);
            builder.setCancelable(false);
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Only success clears the order id and reloads the reward list.
                    if (isPay) {
                        mRewardId = "";
                        mPresenter.getRewardList(mTeacherId, "99");
                    }
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void showUILoading() {
        super.showUILoading();
        Log.e("ok", "执行了吗");
    }


}
