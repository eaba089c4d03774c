/*
 * Binds a CourseCommentListActivity's recycler, title text and refresh layout by id, and wires the
 * back button to the activity's onClick through a debouncing listener. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. unbind
 * nulls the three fields, detaches the listener and rejects a second call.
 */
package com.dallafen.highlevel.ui.course.comment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseCommentListActivity_ViewBinding implements Unbinder {
  private CourseCommentListActivity target;

  private View viewTitleBack;

  @UiThread
  public CourseCommentListActivity_ViewBinding(CourseCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCommentListActivity_ViewBinding(final CourseCommentListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The title_back view is kept in viewTitleBack only so that unbind can remove its listener; it
    // is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run, so a quick double tap calls onClick once.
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
    CourseCommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.titleName = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured through the final target parameter.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
