/*
 * Connects PracticeActivity's annotated fields and its onClick to the layout. The constructor
 * looks up each required view in the source and stores it in the activity's field. For the five
 * clickable views it attaches a debouncing listener that forwards to onClick, and it keeps each
 * such view so the listener can be removed later. unbind reverses this once: it clears the fields
 * and listeners, and it refuses a second call.
 */
package com.dallafen.highlevel.ui.course.practice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;

public class PracticeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private PracticeActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can still remove
   * their listeners after those fields are cleared.
   */
  private View viewRlOption1;

  private View viewRlOption2;

  private View viewActionPrevious;

  private View viewActionNext;

  private View viewTitleBack;

  @UiThread
  public PracticeActivity_ViewBinding(PracticeActivity target) {
    // The window's decor view is used as the root, so each id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeActivity_ViewBinding(final PracticeActivity target, View source) {
    this.target = target;

    View view;
    // These Required lookups fail with the quoted description when an id is missing from the
    // layout or its view has another type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.tvOption1 = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field 'tvOption1'", TextView.class);
    target.ivOption1 = Utils.findRequiredViewAsType(source, R.id.iv_option1, "field 'ivOption1'", ImageView.class);
    // rl_option1 is both a field and a click target, so it is found as a plain view, then cast to
    // its type, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_option1, "field 'rlOption1' and method 'onClick'");
    target.rlOption1 = Utils.castView(view, R.id.rl_option1, "field 'rlOption1'", RelativeLayout.class);
    viewRlOption1 = view;
    // butterknife's DebouncingOnClickListener ignores a click that comes before the previous one
    // has been dispatched, and passes the clicked view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOption2 = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field 'tvOption2'", TextView.class);
    target.ivOption2 = Utils.findRequiredViewAsType(source, R.id.iv_option2, "field 'ivOption2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_option2, "field 'rlOption2' and method 'onClick'");
    target.rlOption2 = Utils.castView(view, R.id.rl_option2, "field 'rlOption2'", RelativeLayout.class);
    viewRlOption2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.action_previous, "field 'actionPrevious' and method 'onClick'");
    target.actionPrevious = Utils.castView(view, R.id.action_previous, "field 'actionPrevious'", TextView.class);
    viewActionPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_next, "field 'actionNext' and method 'onClick'");
    target.actionNext = Utils.castView(view, R.id.action_next, "field 'actionNext'", TextView.class);
    viewActionNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    // title_back has no field in the activity, so its view is kept only so that its listener can
    // be removed.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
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
    PracticeActivity target = this.target;
    // Clearing target before anything else makes a second call fail here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.titleRight = null;
    target.tvOption1 = null;
    target.ivOption1 = null;
    target.rlOption1 = null;
    target.tvOption2 = null;
    target.ivOption2 = null;
    target.rlOption2 = null;
    target.viewPager = null;
    target.actionPrevious = null;
    target.actionNext = null;
    target.tvCurrent = null;

    // Removing the listeners stops these views from reaching the activity through onClick after
    // unbinding.
    viewRlOption1.setOnClickListener(null);
    viewRlOption1 = null;
    viewRlOption2.setOnClickListener(null);
    viewRlOption2 = null;
    viewActionPrevious.setOnClickListener(null);
    viewActionPrevious = null;
    viewActionNext.setOnClickListener(null);
    viewActionNext = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
