/*
 * Connects the pay screen's eleven view fields and four click targets to its layout, and undoes
 * all of it on unbind. The title_back, layout_zfb, layout_wx and layout_ysf views are looked up
 * only to receive debounced click listeners. Every listener forwards to the activity's single
 * onClick(View), which must tell the views apart by id. Those four views are kept in private
 * fields only so that unbind can detach their listeners.
 */
package com.dallafen.highlevel.ui.order.pay.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View viewTitleBack;

  private View viewLayoutZfb;

  private View viewLayoutWx;

  private View viewLayoutYsf;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvClock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tvClock'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
    // actionPay and the radio and ysf images are bound as fields only. No listener is attached to
    // them here; only the four views below forward clicks.
    target.actionPay = Utils.findRequiredViewAsType(source, R.id.action_pay, "field 'actionPay'", TextView.class);
    target.radioZfb = Utils.findRequiredViewAsType(source, R.id.radio_zfb, "field 'radioZfb'", ImageView.class);
    target.radioWx = Utils.findRequiredViewAsType(source, R.id.radio_wx, "field 'radioWx'", ImageView.class);
    target.radioYsf = Utils.findRequiredViewAsType(source, R.id.radio_ysf, "field 'radioYsf'", ImageView.class);
    target.ivYsf = Utils.findRequiredViewAsType(source, R.id.iv_ysf, "field 'ivYsf'", ImageView.class);
    // The description string is used only in the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until a posted runnable
    // re-enables them, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zfb, "method 'onClick'");
    viewLayoutZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wx, "method 'onClick'");
    viewLayoutWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ysf, "method 'onClick'");
    viewLayoutYsf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tvClock = null;
    target.tvCourseName = null;
    target.tvOrderNumber = null;
    target.tvOrderMoney = null;
    target.tvRealMoney = null;
    target.actionPay = null;
    target.radioZfb = null;
    target.radioWx = null;
    target.radioYsf = null;
    target.ivYsf = null;

    // Each listener captured the final target, so it would still call into the activity after
    // unbind. Removing the listeners before dropping the references stops that.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;

    viewLayoutZfb.setOnClickListener(null);
    viewLayoutZfb = null;

    viewLayoutWx.setOnClickListener(null);
    viewLayoutWx = null;

    viewLayoutYsf.setOnClickListener(null);
    viewLayoutYsf = null;
  }
}
