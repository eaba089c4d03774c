/*
 * Connects a series-course detail screen to its layout. The constructor looks up each view by
 * resource id and stores it into the activity's fields. It then attaches click handling to the two
 * title-bar areas, and both call the activity's single onClick(View). The one-argument form
 * searches the whole activity window, so the activity's content must be set before it runs. unbind
 * reverses all of this and may be called only once per instance; afterwards the activity's view
 * fields are null and neither area holds a listener that refers to the activity.
 */
package com.dallafen.highlevel.ui.course.detail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SeriesCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a second unbind finds null and throws.
   */
  private SeriesCourseDetailActivity target;

  /**
   * Kept so unbind can remove the listener from the left title area; the activity itself holds no
   * field for this view.
   */
  private View viewRlLeft;

  private View viewRlRight;

  /**
   * Uses the window's decor view as root, so ids anywhere in the activity's window are found;
   * calling this before the layout is set makes the first lookup fail.
   */
  @UiThread
  public SeriesCourseDetailActivity_ViewBinding(SeriesCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeriesCourseDetailActivity_ViewBinding(final SeriesCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // source or the view is not of the given class. A layout change that drops or retypes one of
    // these ids therefore fails here at bind time instead of later through a null field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginPriceBottom = Utils.findRequiredViewAsType(source, R.id.tv_origin_price_bottom, "field 'tvOriginPriceBottom'", TextView.class);
    target.tvPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_person_count, "field 'tvPersonCount'", TextView.class);
    target.tagRecycler = Utils.findRequiredViewAsType(source, R.id.tag_recycler, "field 'tagRecycler'", RecyclerView.class);
    target.courseRecycler = Utils.findRequiredViewAsType(source, R.id.course_recycler, "field 'courseRecycler'", RecyclerView.class);
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommend_recycler, "field 'recommendRecycler'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", TextView.class);
    // Looked up without a type, so any View class under view_height is accepted.
    target.viewHeight = Utils.findRequiredView(source, R.id.view_height, "field 'viewHeight'");
    target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", CardView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
    target.tvPriceBottom = Utils.findRequiredViewAsType(source, R.id.tv_price_bottom, "field 'tvPriceBottom'", TextView.class);
    target.tvIsBuy = Utils.findRequiredViewAsType(source, R.id.tv_is_buy, "field 'tvIsBuy'", TextView.class);
    target.tvActionBuy = Utils.findRequiredViewAsType(source, R.id.tv_action_buy, "field 'tvActionBuy'", TextView.class);
    // The description names a method rather than a field: this view is only a click source and is
    // not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onClick'");
    viewRlLeft = view;
    // Clicks pass through the library's debouncing listener, which drops a repeat click arriving
    // before it has re-enabled itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Shares target.onClick with the left area, so onClick has to tell the two apart by the view
    // it receives, for instance by its id.
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onClick'");
    viewRlRight = view;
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
    // Copying to a local lets this.target be nulled before the fields are cleared, which makes any
    // later unbind fail at the check below.
    SeriesCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are dropped; the views themselves stay in the hierarchy.
    target.refreshLayout = null;
    target.header = null;
    target.tvTitle = null;
    target.tvSubject = null;
    target.tvTimeInfo = null;
    target.tvPrice = null;
    target.tvOriginPriceBottom = null;
    target.tvPersonCount = null;
    target.tagRecycler = null;
    target.courseRecycler = null;
    target.recommendRecycler = null;
    target.emptyLayout = null;
    target.viewHeight = null;
    target.ivTeacher = null;
    target.scrollView = null;
    target.llTitle = null;
    target.llContent = null;
    target.bottomView = null;
    target.tvTitleName = null;
    target.layoutPrice = null;
    target.tvPriceBottom = null;
    target.tvIsBuy = null;
    target.tvActionBuy = null;

    // The anonymous listener captures the activity, so removing it releases that reference from
    // the view.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;

    viewRlRight.setOnClickListener(null);
    viewRlRight = null;
  }
}
