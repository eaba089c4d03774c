/*
 * Binds the teacher page, storing sixteen views in the activity. These cover the title bar,
 * refresh header and layout, scroll view, avatar, name, info text, web view, recycler, layout
 * blocks and empty text. Three views, rl_left, rl_right and iv_action_reward, each get a debounced
 * listener that sends the clicked view to the same onClick. unbind first clears target so a repeat
 * call throws, then nulls all sixteen fields, then removes the three listeners. Adding a view
 * means updating both the constructor and unbind, or a stale reference or listener stays behind.
 */
package com.dallafen.highlevel.ui.course.teacher.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CourseTeacherActivity_ViewBinding implements Unbinder {
  private CourseTeacherActivity target;

  /**
   * Each clickable view gets its own field so unbind can detach exactly the listener set on it.
   */
  private View viewRlLeft;

  private View viewRlRight;

  private View viewIvActionReward;

  @UiThread
  public CourseTeacherActivity_ViewBinding(CourseTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTeacherActivity_ViewBinding(final CourseTeacherActivity target, View source) {
    this.target = target;

    // view is reused as scratch for the three click targets, so after the constructor it holds
    // only the reward icon; the fields keep the three views.
    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    // Typed lookups also check the class, so the layout's header element must be a ClassicsHeader
    // or a subclass, or binding throws.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherInfo = Utils.findRequiredViewAsType(source, R.id.tv_teacher_info, "field 'tvTeacherInfo'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // viewHeight is bound as a RelativeLayout; the view_height element must have that type.
    target.viewHeight = Utils.findRequiredViewAsType(source, R.id.view_height, "field 'viewHeight'", RelativeLayout.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    // emptyLayout is bound as a TextView, so the layout's empty_layout element must be a TextView
    // or subclass.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onClick'");
    viewRlLeft = view;
    // All three listeners call the same onClick with the view, so the activity can tell the left,
    // right and reward views apart only by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onClick'");
    viewRlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_reward, "method 'onClick'");
    viewIvActionReward = view;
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
    CourseTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled here, a second unbind throws before touching any field.
    this.target = null;

    target.tvTitleName = null;
    target.llTitle = null;
    target.header = null;
    target.ivTeacher = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.ivHead = null;
    target.tvTeacherName = null;
    target.tvTeacherInfo = null;
    target.webView = null;
    target.mRecycler = null;
    target.llHead = null;
    target.llContent = null;
    target.viewHeight = null;
    target.ivTag = null;
    target.emptyLayout = null;

    // Removing each listener drops the anonymous object that captured the activity, so the views
    // stop holding it.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;

    viewRlRight.setOnClickListener(null);
    viewRlRight = null;

    viewIvActionReward.setOnClickListener(null);
    viewIvActionReward = null;
  }
}
