/*
 * Binds the course download screen's views to its activity: the constructor finds the title text
 * and the recycler under the given root view and sends back-button clicks to the activity's
 * onClick through a debouncing listener. unbind reverses this exactly once, clearing the fields
 * and the listener.
 */
package com.dallafen.highlevel.ui.course.download.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;

public class CourseDownloadActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings are already
   * cleared.
   */
  private CourseDownloadActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the back button.
   */
  private View viewTitleBack;

  @UiThread
  public CourseDownloadActivity_ViewBinding(CourseDownloadActivity target) {
    // Uses the activity window's decor view as the root from which every view is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDownloadActivity_ViewBinding(final CourseDownloadActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
    // The anonymous listener holds the target activity, so it must be removed in unbind to drop
    // that reference.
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
    CourseDownloadActivity target = this.target;
    // A second call to unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.mRecycler = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
