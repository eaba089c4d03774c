/*
 * Shows one order's details. The order id and a type flag come from the launching intent, the
 * presenter loads the order, and setOrderDetail stores it and renders it through setInfo. For
 * orders that are neither COMBINATION nor COURSE, a second request fetches the course schedule so
 * setSchedule can label the chapter or section bought. setInfo switches the layout on the pay
 * status: unpaid orders get a payment countdown, while paid and cancelled orders get their amounts
 * and status rows. Cancelling an order or receiving the refresh event reloads the screen and sets
 * isChange, which makes onDestroy re-post that event as a sticky EventBus message.
 */
package com.dallafen.highlevel.ui.order.detail.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.Num2CN;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.dialog.DialogNormal;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.ScheduleCourseBean;
import com.dallafen.highlevel.ui.order.adapter.OrderCourseAdapter;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.dallafen.highlevel.ui.order.detail.contract.IOrderDetailContract;
import com.dallafen.highlevel.ui.order.detail.presenter.OrderDetailPresenter;
import com.dallafen.highlevel.ui.order.pay.view.OrderPayActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseMvpActivity<IOrderDetailContract.View, IOrderDetailContract.Presenter> implements IOrderDetailContract.View {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_clock)
    TextView tvClock;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.layout_chapter)
    LinearLayout layoutChapter;
    @BindView(R.id.tv_chapter_info)
    TextView tvChapterInfo;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.course_recycler)
    RecyclerView courseRecycler;
    @BindView(R.id.line_pay)
    View linePay;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.layout_discount)
    LinearLayout layoutDiscount;
    @BindView(R.id.layout_discount_reduce)
    LinearLayout layoutDiscountReduce;
    @BindView(R.id.tv_discount_reduce)
    TextView tvDiscountReduce;
    @BindView(R.id.tv_money_reduce)
    TextView tvMoneyReduce;
    @BindView(R.id.layout_money_reduce)
    RelativeLayout layoutMoneyReduce;
    @BindView(R.id.layout_discount_time)
    LinearLayout layoutDiscountTime;
    @BindView(R.id.tv_discount_time)
    TextView tvDiscountTime;
    @BindView(R.id.tv_money_time)
    TextView tvMoneyTime;
    @BindView(R.id.layout_money_time)
    RelativeLayout layoutMoneyTime;
    @BindView(R.id.layout_discount_tuan)
    LinearLayout layoutDiscountTuan;
    @BindView(R.id.tv_discount_tuan)
    TextView tvDiscountTuan;
    @BindView(R.id.tv_money_tuan)
    TextView tvMoneyTuan;
    @BindView(R.id.layout_money_tuan)
    RelativeLayout layoutMoneyTuan;
    @BindView(R.id.tv_real_money)
    TextView tvRealMoney;
    @BindView(R.id.layout_real_pay)
    LinearLayout layoutRealPay;
    @BindView(R.id.tv_real_pay_money)
    TextView tvRealPayMoney;
    @BindView(R.id.bottom_view)
    CardView bottomView;
    @BindView(R.id.action_pay)
    TextView actionPay;

    /**
     * Holds either the order's single course or its course list, depending on mType.
     */
    private OrderCourseAdapter courseAdapter;
    /**
     * Read from the intent extra "type", defaulting to 0. With 0, the adapter shows the order's
     * single course detail and the discount rows can appear; any other value shows the course list
     * with the discount block hidden.
     */
    private int mType;
    /**
     * Null until the first detail response arrives, and the pay button does nothing while it is
     * null.
     */
    private OrderBean mOrderBean;
    /**
     * setInfo cancels this before starting a new countdown and drops it once the order is paid or
     * cancelled; onDestroy cancels it so that ticks stop writing to tvClock.
     */
    private CountDownTimer timer;
    //产品是否修改(刷新)
    private boolean isChange;

    /**
     * Taken from the intent extra "orderId" and used both for loading and for cancelling the
     * order.
     */
    private String mOrderId;

    @Override
    public int getContentViewId() {
        return R.layout.order_detail_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The order of these calls matters: initView creates mLoadingLayout, which listener()
        // needs for the retry hook, and loadData runs last, once the adapter and listeners exist.
        initView();
        initList();
        initRefresh();
        listener();
        loadData();
    }

    private void initView(){
        titleName.setText("订单详情");
        mOrderId = getIntent().getStringExtra("orderId");
        // Wraps the refresh layout in a LoadingLayout, whose retry hook is set in listener().
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mType = getIntent().getIntExtra("type",0);
    }

    private void loadData(){
        mPresenter.getOrderDetail(mOrderId);
    }

    private void listener(){
        // Retrying from the loading layout repeats the detail request.
        mLoadingLayout.setRetryListener(v -> loadData());

        ClickManager.getInstance().singleClick(actionPay,()->{
            // Ignored until an order has loaded; once it has, the whole OrderBean goes to the pay
            // screen as the "order" extra.
            if (mOrderBean != null){
                Intent intent = new Intent(mActivity, OrderPayActivity.class);
                intent.putExtra("order",mOrderBean);
                mSwipeBackHelper.forward(intent);
            }
        });

        ClickManager.getInstance().singleClick(titleRight,()->{
            // Cancelling needs confirmation: the request is sent only from the dialog's confirm
            // button, which also closes the dialog.
            DialogNormal dialog = DialogUtil.buildDialogNormal(mActivity,"温馨提示","确定要取消订单吗?");
            dialog.setSureListener(v -> {
                mPresenter.cancelOrder(mOrderId);
                dialog.dismiss();
            });
            dialog.show();
        });
    }

    private void initRefresh(){
        // Only pull-to-refresh is used, and each pull reloads the detail with isRefresh set.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            loadData();
        });
    }

    private void initList() {
        courseAdapter = new OrderCourseAdapter(courseRecycler);
        courseRecycler.setNestedScrollingEnabled(false);
        courseRecycler.setAdapter(courseAdapter);
        // Draws a 1 dp divider in the common divider color between course rows.
        courseRecycler.addItemDecoration(BGADivider.newShapeDivider().setColor(
                color(R.color.dividerCommon), true).setSizeDp(1));
    }

    private void setInfo(){
        // equals is called on this status below, so the pay status must be non-null. A status
        // other than INITIALIZATION, SUCCESS or SHUT_DOWN updates only the order number, the
        // course list and the creation time.
        String status = mOrderBean.getPayStatus();
        tvOrderNumber.setText("订单编号: "+mOrderBean.getSn());
        List<CourseBean> data = new ArrayList<>();
        CourseBean courseBean = mOrderBean.getCourseDetail();
        // With mType 0, a missing course detail leaves the adapter's earlier data in place;
        // otherwise the course list is passed on exactly as received.
        if (mType == 0){
            if (courseBean != null){
                data.add(courseBean);
                courseAdapter.setData(data);
            }
        }else {
            data = mOrderBean.getCourseList();
            courseAdapter.setData(data);
        }
        // Reformats the creation time from the pattern yyyy-MM-dd HH:mm:ss into the display
        // pattern.
        tvOrderCreateTime.setText("下单时间: "+TimeUtil.timeFormat(mOrderBean.getCreatedDate(),"yyyy-MM-dd HH:mm:ss","yyyy年MM月dd日 HH:mm"));
        // Unpaid order: shows the cancel action, the countdown and the bottom pay bar, and hides
        // the rows that apply only to paid orders.
        if (status.equals("INITIALIZATION")){
            titleRight.setText("取消订单");
            titleRight.setTextColor(color(R.color.text_common_black));
            toVisible(tvClock);
            toVisible(bottomView);
            ivOrderStatus.setImageResource(R.mipmap.img_tag_wait_pay);
            toGONE(tvOrderPayWay);
            toGONE(linePay);
            toGONE(layoutRealPay);
            // stop the countdown of an earlier load before starting a new one
            if (timer != null){
                timer.cancel();
            }
            // The remaining time is computed from a 30-minute window (30*60*1000 = 1,800,000 ms)
            // and the interval since the order was created, and the timer ticks every 1000 ms.
            timer = countDown(TimeUtil.getRemainTime(30*60*1000, TimeUtil.getInterval(mOrderBean.getCreatedDate())),1000);
            timer.start();
            if (mType == 0){
                // Discount rows need a single-course order, a positive coupon price and a course
                // activity. FULL_REDUCTION and LIMITED_TIME each show their own pair of rows and
                // hide the others; any other activity type leaves the rows as they were.
                if (mOrderBean.getCouponPrice() > 0){
                    if (courseBean != null && courseBean.getActivity() != null){
                        if (mOrderBean.getCourseDetail().getActivity().getType().equals("FULL_REDUCTION")){
                            toVisible(layoutDiscount);
                            toVisible(layoutDiscountReduce);
                            toVisible(layoutMoneyReduce);
                            toGONE(layoutDiscountTime);
                            toGONE(layoutMoneyTime);
                            toGONE(layoutDiscountTuan);
                            toGONE(layoutMoneyTuan);
                            tvDiscountReduce.setText(courseBean.getActivity().getName());
                            tvMoneyReduce.setText("-"+ DataUtil.format2Decimals(mOrderBean.getCouponPrice()+""));
                        }else if (courseBean.getActivity().getType().equals("LIMITED_TIME")){
                            toVisible(layoutDiscount);
                            toVisible(layoutDiscountTime);
                            toVisible(layoutMoneyTime);
                            toGONE(layoutDiscountReduce);
                            toGONE(layoutMoneyReduce);
                            toGONE(layoutDiscountTuan);
                            toGONE(layoutMoneyTuan);
                            tvDiscountTime.setText(courseBean.getActivity().getName());
                            // Java evaluates the subtraction before the string concatenation
                            // because these operators group left to right. So a course price of
                            // 199 and an order price of 149 yield the number 50, which is then
                            // formatted.
                            tvMoneyTime.setText("-"+ DataUtil.format2Decimals(mOrderBean.getCoursePrice()-mOrderBean.getOrderPrice()+""));
                        }
                    }else {
                        toGONE(layoutDiscount);
                    }
                }else {
                    toGONE(layoutDiscount);
                }
            }else {
                toGONE(layoutDiscount);
            }
            // The total shows the course price, and the amount due shows the order price.
            tvTotalMoney.setText(DataUtil.format2Decimals(mOrderBean.getCoursePrice()+""));
            tvRealMoney.setText(DataUtil.format2Decimals(mOrderBean.getOrderPrice()+""));
        }else if (status.equals("SUCCESS")){
            if (timer != null){
                timer.cancel();
                timer = null;
            }
            toGONE(tvClock);
            toGONE(bottomView);
            toVisible(linePay);
            toVisible(layoutRealPay);
            ivOrderStatus.setImageResource(R.mipmap.img_tag_pay);
            titleRight.setText("");
            // An empty or null pay mode hides the row. An unrecognised value leaves the row
            // visible with whatever text it already had.
            if (TextUtils.isEmpty(mOrderBean.getModePay())){
                toGONE(tvOrderPayWay);
            }else {
                toVisible(tvOrderPayWay);
                switch (mOrderBean.getModePay()){
                    case "UNIONPAY":
                        tvOrderPayWay.setText("银联支付");
                        break;
                    case "ALIPAY":
                        tvOrderPayWay.setText("支付宝支付");
                        break;
                    case "WECHAT":
                        tvOrderPayWay.setText("微信支付");
                        break;
                    default:
                        break;
                }
            }
            tvTotalMoney.setText(DataUtil.format2Decimals(mOrderBean.getCoursePrice()+""));
            tvRealPayMoney.setText(DataUtil.format2Decimals(mOrderBean.getOrderPrice()+""));

            // Paid orders with a coupon and a course activity always use the full-reduction row,
            // reading the activity name from the course detail.
            if (mType == 0){
                if (mOrderBean.getCouponPrice() > 0 && courseBean != null && courseBean.getActivity() != null){
                    toVisible(layoutDiscount);
                    toVisible(layoutDiscountReduce);
                    toVisible(layoutMoneyReduce);
                    toGONE(layoutDiscountTime);
                    toGONE(layoutMoneyTime);
                    toGONE(layoutDiscountTuan);
                    toGONE(layoutMoneyTuan);
                    tvDiscountReduce.setText(courseBean.getActivity().getName());
                    tvMoneyReduce.setText("-"+ DataUtil.format2Decimals(mOrderBean.getCouponPrice()+""));
                }else {
                    toGONE(layoutDiscount);
                }
            }else {
                toGONE(layoutDiscount);
            }
        }else if (status.equals("SHUT_DOWN")){
            if (timer != null){
                timer.cancel();
                timer = null;
            }
            toGONE(tvClock);
            toGONE(bottomView);
            toGONE(tvOrderPayWay);
            toGONE(linePay);
            toGONE(layoutRealPay);
            toGONE(layoutDiscount);
            ivOrderStatus.setImageResource(R.mipmap.img_tag_cancel);
            titleRight.setText("");
            tvTotalMoney.setText(DataUtil.format2Decimals(mOrderBean.getCoursePrice()+""));
        }
    }

    /**
     * Builds the timer without starting it. Each tick writes the remaining pay time to tvClock,
     * and a timeout message is written when it finishes.
     */
    public CountDownTimer countDown(long waitTime, long interval) {
        return new CountDownTimer(waitTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Keeps only the seconds within the hour, so minutes stay below 60. For example,
                // 1,234,567 ms gives 1234 s, which is 20 minutes and 34 seconds, shown as 20:34.
                int allSecond = (int) ((millisUntilFinished / 1000) % 3600);
                int minutes = allSecond / 60;
                int second = allSecond % 60;
                tvClock.setText("剩余支付时间" + String.format("%02d", minutes) + ":" + String.format("%02d", second));
            }

            @Override
            public void onFinish() {
                tvClock.setText("支付已超时");
            }
        };
    }

    @Override
    public IOrderDetailContract.Presenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public IOrderDetailContract.View createView() {
        return this;
    }

    @OnClick(R.id.title_back)
    public void onClick() {
        mSwipeBackHelper.backward();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps ticks from writing to the view after it is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Posted as a sticky event so that a screen registering later still receives the refresh
        // request.
        if (isChange){
            EventBus.getDefault().postSticky(new MsgEvent("event_refresh_activity"));
        }
    }

    @Override
    public void setOrderDetail(OrderBean orderBean) {
        // A null response is ignored and leaves the loading state untouched.
        if (orderBean != null){
            mOrderBean = orderBean;
            // COMBINATION and COURSE orders have fixed labels, so content is shown and the refresh
            // finished at once. Any other order type needs the schedule to build its label, and
            // its loading ends when that request ends.
            if (mOrderBean.getOrderType().equals("COMBINATION")){
                tvChapterInfo.setText("系列购买");
                mLoadingLayout.showContent();
                refreshLayout.finishRefresh();
            }else if (mOrderBean.getOrderType().equals("COURSE")){
                tvChapterInfo.setText("整课购买");
                mLoadingLayout.showContent();
                refreshLayout.finishRefresh();
            }else {
                mPresenter.getSchedule(orderBean.getCourseId());
            }
            // Runs for every order type, before any schedule response arrives.
            setInfo();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setSchedule(List<ScheduleCourseBean> scheduleCourseBeans) {
        // Finds the chapter whose id matches the order's chapter; the positions in the list supply
        // the 1-based numbers used in the label.
        for (int i = 0; i < scheduleCourseBeans.size(); i++) {
            if (scheduleCourseBeans.get(i).getChapter().getChapterId().equals(mOrderBean.getChapterId())){
                // A SINGLE order is labelled by one section: chapter index 1 and section index 2
                // give "2-3", followed by the section name and price. The break leaves only the
                // section loop, so the chapter scan carries on.
                if (mOrderBean.getOrderType().equals("SINGLE")){
                    for (int j = 0; j < scheduleCourseBeans.get(i).getListSection().size(); j++) {
                        if (scheduleCourseBeans.get(i).getListSection().get(j).getSectionId().equals(mOrderBean.getSectionId())){
                            tvChapterInfo.setText((i+1)+"-"+(j+1)+"  "+scheduleCourseBeans.get(i).getListSection().get(j).getSectionName()+"  ¥"+ DataUtil.format2Decimals(scheduleCourseBeans.get(i).getListSection().get(j).getCounterPrice()+""));
                            break;
                        }
                    }
                }else {
                    // Any other order type is labelled by the whole chapter: its number converted
                    // by Num2CN, its name and its counter price. The method then stops at the
                    // first matching chapter.
                    tvChapterInfo.setText("第"+new Num2CN().cvt(i+1, true)+"章   "+scheduleCourseBeans.get(i).getChapter().getChapterName()+"  ¥"+DataUtil.format2Decimals(scheduleCourseBeans.get(i).getChapter().getCounterPrice()+""));
                    return;
                }
            }
        }
    }

    @Override
    public void cancelSuccess() {
        // Reloads so the screen shows the new status, and marks the screen as changed so onDestroy
        // broadcasts the refresh event.
        ToastUtil.success("取消成功");
        loadData();
        isChange = true;
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Also ends pull-to-refresh, because the schedule request's end callback arrives through
        // this method.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // A refresh posted from elsewhere reloads this order and sets isChange, so the event is
        // passed on again when this screen closes.
        if (event.getRequest().equals("event_refresh_activity")){
            isChange = true;
            loadData();
        }
        // Every event that reaches this method is removed, so a sticky event is not delivered
        // again.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
