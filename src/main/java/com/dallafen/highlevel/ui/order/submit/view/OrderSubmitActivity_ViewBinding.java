/*
 * Sets the submit screen's nine view fields from its layout and attaches debounced click listeners
 * to five views, then undoes both on unbind. The three mode buttons are looked up once and serve
 * as both field and click target. The back button and submit button are click targets only. Back
 * calls onClick; the mode buttons and submit all call onViewClicked, which tells them apart by id.
 * Each clickable view is kept in a private field so that unbind can detach its listener.
 */
package com.dallafen.highlevel.ui.order.submit.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;

public class OrderSubmitActivity_ViewBinding implements Unbinder {
  private OrderSubmitActivity target;

  private View viewTitleBack;

  private View viewTvTypeCourse;

  private View viewTvTypeChapter;

  private View viewTvTypeSection;

  private View viewActionSubmit;

  @UiThread
  public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.layoutBuyType = Utils.findRequiredViewAsType(source, R.id.layout_buy_type, "field 'layoutBuyType'", LinearLayout.class);
    // The view is fetched untyped so it can take a listener. castView then checks that it is a
    // TextView before it is stored, and a view of any other class throws with the field named in
    // the message.
    view = Utils.findRequiredView(source, R.id.tv_type_course, "field 'tvTypeCourse' and method 'onViewClicked'");
    target.tvTypeCourse = Utils.castView(view, R.id.tv_type_course, "field 'tvTypeCourse'", TextView.class);
    viewTvTypeCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Mode buttons and submit share this handler, and the switch on the view id in
        // onViewClicked picks the action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_chapter, "field 'tvTypeChapter' and method 'onViewClicked'");
    target.tvTypeChapter = Utils.castView(view, R.id.tv_type_chapter, "field 'tvTypeChapter'", TextView.class);
    viewTvTypeChapter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_section, "field 'tvTypeSection' and method 'onViewClicked'");
    target.tvTypeSection = Utils.castView(view, R.id.tv_type_section, "field 'tvTypeSection'", TextView.class);
    viewTvTypeSection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rv_chapter, "field 'rvChapter'", RecyclerView.class);
    target.rvSection = Utils.findRequiredViewAsType(source, R.id.rv_section, "field 'rvSection'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit is a click target only and has no field, so the activity never holds a reference to
    // it.
    view = Utils.findRequiredView(source, R.id.action_submit, "method 'onViewClicked'");
    viewActionSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw IllegalStateException at the check above.
    this.target = null;

    target.titleName = null;
    target.rvCourse = null;
    target.layoutBuyType = null;
    target.tvTypeCourse = null;
    target.tvTypeChapter = null;
    target.tvTypeSection = null;
    target.rvChapter = null;
    target.rvSection = null;
    target.tvPrice = null;

    // Each listener captured the final target, so it is removed here; otherwise taps on views that
    // outlive the binding would still reach the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTvTypeCourse.setOnClickListener(null);
    viewTvTypeCourse = null;
    viewTvTypeChapter.setOnClickListener(null);
    viewTvTypeChapter = null;
    viewTvTypeSection.setOnClickListener(null);
    viewTvTypeSection = null;
    viewActionSubmit.setOnClickListener(null);
    viewActionSubmit = null;
  }
}
