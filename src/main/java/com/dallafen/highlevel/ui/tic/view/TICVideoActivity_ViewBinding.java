/*
 * Connects TICVideoActivity to its layout. It finds the video player by id and wires the
 * courseware and notice views to the activity's click handlers through debouncing listeners.
 * unbind() may run only once; it clears the player field, removes both listeners and drops the
 * held views.
 */
package com.dallafen.highlevel.ui.tic.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;

public class TICVideoActivity_ViewBinding implements Unbinder {
  private TICVideoActivity target;

  private View coursewareBtn;

  private View noticeBtn;

  @UiThread
  public TICVideoActivity_ViewBinding(TICVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TICVideoActivity_ViewBinding(final TICVideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception if the id is missing or the view is not a TICVideoPlayer.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", TICVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.coursewareBtn, "method 'onCoursewareClick'");
    coursewareBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoursewareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.noticeBtn, "method 'onNoticeClick'");
    noticeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoticeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TICVideoActivity target = this.target;
    // Calling unbind() a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;

    coursewareBtn.setOnClickListener(null);
    coursewareBtn = null;
    noticeBtn.setOnClickListener(null);
    noticeBtn = null;
  }
}
