/*
 * Binds the order detail activity's views for Butter Knife. The constructor looks up each view by
 * its resource id in the source view tree and stores it in the matching field of the activity. It
 * also attaches a debounced click listener to the back button that calls the activity's onClick().
 * unbind() reverses all of this: it clears the stored activity, sets every bound field to null and
 * detaches the listener. Each binding may be unbound only once, and only after construction has
 * finished.
 */
package com.dallafen.highlevel.ui.order.detail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind() sets it to null, which is also how a second unbind() call is
   * detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so that unbind() can remove the click listener it attached in the constructor.
   */
  private View titleBackView;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the activity's whole
   * view hierarchy.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    // Stored so that unbind() can later reach the same activity and clear its fields.
    this.target = target;

    // Each required lookup fails with an exception if the id is missing or the view has the wrong
    // type; the description string names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvClock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tvClock'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way, "field 'tvOrderPayWay'", TextView.class);
    target.courseRecycler = Utils.findRequiredViewAsType(source, R.id.course_recycler, "field 'courseRecycler'", RecyclerView.class);
    target.layoutChapter = Utils.findRequiredViewAsType(source, R.id.layout_chapter, "field 'layoutChapter'", LinearLayout.class);
    target.tvDiscountReduce = Utils.findRequiredViewAsType(source, R.id.tv_discount_reduce, "field 'tvDiscountReduce'", TextView.class);
    target.layoutDiscountReduce = Utils.findRequiredViewAsType(source, R.id.layout_discount_reduce, "field 'layoutDiscountReduce'", LinearLayout.class);
    target.tvDiscountTime = Utils.findRequiredViewAsType(source, R.id.tv_discount_time, "field 'tvDiscountTime'", TextView.class);
    target.layoutDiscountTime = Utils.findRequiredViewAsType(source, R.id.layout_discount_time, "field 'layoutDiscountTime'", LinearLayout.class);
    target.tvDiscountTuan = Utils.findRequiredViewAsType(source, R.id.tv_discount_tuan, "field 'tvDiscountTuan'", TextView.class);
    target.layoutDiscountTuan = Utils.findRequiredViewAsType(source, R.id.layout_discount_tuan, "field 'layoutDiscountTuan'", LinearLayout.class);
    target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_discount, "field 'layoutDiscount'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvMoneyReduce = Utils.findRequiredViewAsType(source, R.id.tv_money_reduce, "field 'tvMoneyReduce'", TextView.class);
    target.layoutMoneyReduce = Utils.findRequiredViewAsType(source, R.id.layout_money_reduce, "field 'layoutMoneyReduce'", RelativeLayout.class);
    target.tvMoneyTime = Utils.findRequiredViewAsType(source, R.id.tv_money_time, "field 'tvMoneyTime'", TextView.class);
    target.layoutMoneyTime = Utils.findRequiredViewAsType(source, R.id.layout_money_time, "field 'layoutMoneyTime'", RelativeLayout.class);
    target.tvMoneyTuan = Utils.findRequiredViewAsType(source, R.id.tv_money_tuan, "field 'tvMoneyTuan'", TextView.class);
    target.layoutMoneyTuan = Utils.findRequiredViewAsType(source, R.id.layout_money_tuan, "field 'layoutMoneyTuan'", RelativeLayout.class);
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
    target.actionPay = Utils.findRequiredViewAsType(source, R.id.action_pay, "field 'actionPay'", TextView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", CardView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // No type is given here, so linePay is bound as a plain View without a cast.
    target.linePay = Utils.findRequiredView(source, R.id.line_pay, "field 'linePay'");
    target.tvRealPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_money, "field 'tvRealPayMoney'", TextView.class);
    target.layoutRealPay = Utils.findRequiredViewAsType(source, R.id.layout_real_pay, "field 'layoutRealPay'", LinearLayout.class);
    target.tvChapterInfo = Utils.findRequiredViewAsType(source, R.id.tv_chapter_info, "field 'tvChapterInfo'", TextView.class);
    View view;
    // The description names the handler method rather than a field, so a missing back button is
    // reported against onClick.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    // The anonymous listener captures the constructor parameter, not this.target. Clearing the
    // field in unbind() does not stop it, so unbind() must detach the listener explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable so the fields can still be cleared after this.target has been set
    // to null.
    OrderDetailActivity target = this.target;
    // A second unbind() call, or a call after a previous one, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the view tree.
    target.titleName = null;
    target.titleRight = null;
    target.ivOrderStatus = null;
    target.tvClock = null;
    target.tvOrderNumber = null;
    target.tvOrderCreateTime = null;
    target.tvOrderPayWay = null;
    target.courseRecycler = null;
    target.layoutChapter = null;
    target.tvDiscountReduce = null;
    target.layoutDiscountReduce = null;
    target.tvDiscountTime = null;
    target.layoutDiscountTime = null;
    target.tvDiscountTuan = null;
    target.layoutDiscountTuan = null;
    target.layoutDiscount = null;
    target.tvTotalMoney = null;
    target.tvMoneyReduce = null;
    target.layoutMoneyReduce = null;
    target.tvMoneyTime = null;
    target.layoutMoneyTime = null;
    target.tvMoneyTuan = null;
    target.layoutMoneyTuan = null;
    target.tvRealMoney = null;
    target.actionPay = null;
    target.bottomView = null;
    target.refreshLayout = null;
    target.linePay = null;
    target.tvRealPayMoney = null;
    target.layoutRealPay = null;
    target.tvChapterInfo = null;

    // Removing the listener drops its captured reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
