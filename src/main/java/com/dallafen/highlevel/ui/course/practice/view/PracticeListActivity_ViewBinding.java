/*
 * Binds a PracticeListActivity to the views of its layout: the constructor looks up each required
 * view by id under a root view, stores it in the activity's fields, and routes clicks on the back
 * view to the activity's onClick; unbind undoes all of this. The one-argument constructor uses the
 * window's decor view as the root, so the activity's content view must already be set. The binding
 * holds the target and the back view until unbind, which may run only once.
 */
package com.dallafen.highlevel.ui.course.practice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PracticeListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a repeated unbind is detected.
   */
  private PracticeListActivity target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View titleBackView;

  @UiThread
  public PracticeListActivity_ViewBinding(PracticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeListActivity_ViewBinding(final PracticeListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in the message, if the id is missing under source or
    // the view has another type, so the layout must contain every one of these ids.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivMainTeacher = Utils.findRequiredViewAsType(source, R.id.iv_main_teacher, "field 'ivMainTeacher'", RoundedImageView.class);
    target.tvMainTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_main_teacher_name, "field 'tvMainTeacherName'", TextView.class);
    target.ivOtherTeacher = Utils.findRequiredViewAsType(source, R.id.iv_other_teacher, "field 'ivOtherTeacher'", RoundedImageView.class);
    target.tvOtherTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_other_teacher_name, "field 'tvOtherTeacherName'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    titleBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so rapid taps call onClick once.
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
    PracticeListActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.ivMainTeacher = null;
    target.tvMainTeacherName = null;
    target.ivOtherTeacher = null;
    target.tvOtherTeacherName = null;
    target.mRecycler = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
