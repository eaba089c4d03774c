/*
 * Binds the error-questions screen, storing the pager, position text, option icon and text, title
 * bar and two action texts in the activity. Four views get debounced listeners: action_delete,
 * action_next, rl_option and title_back. Each sends the clicked view to the same onViewClicked.
 * unbind clears target first so a repeat throws, then the seven fields, then the four listeners.
 */
package com.dallafen.highlevel.ui.home.error.view;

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

public class ErrorsActivity_ViewBinding implements Unbinder {
  private ErrorsActivity target;

  private View viewActionDelete;

  private View viewActionNext;

  private View viewRlOption;

  private View viewTitleBack;

  @UiThread
  public ErrorsActivity_ViewBinding(ErrorsActivity target) {
    // Searches from the decor view, so all ids must be in the activity's own window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorsActivity_ViewBinding(final ErrorsActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // This view serves both a field and a click, so it is found once. castView then checks it is a
    // TextView before storing it; a wrong type throws naming actionDelete.
    view = Utils.findRequiredView(source, R.id.action_delete, "field 'actionDelete' and method 'onViewClicked'");
    target.actionDelete = Utils.castView(view, R.id.action_delete, "field 'actionDelete'", TextView.class);
    viewActionDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners share onViewClicked, which can tell delete, next, option and back
        // apart only by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_next, "field 'actionNext' and method 'onViewClicked'");
    target.actionNext = Utils.castView(view, R.id.action_next, "field 'actionNext'", TextView.class);
    viewActionNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_option and title_back get a listener but no field, so the activity never holds them
    // directly.
    view = Utils.findRequiredView(source, R.id.rl_option, "method 'onViewClicked'");
    viewRlOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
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
    ErrorsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled, a second unbind fails at the check above before any field is touched.
    this.target = null;

    target.viewPager = null;
    target.tvCurrent = null;
    target.actionDelete = null;
    target.actionNext = null;
    target.ivOption = null;
    target.tvOption = null;
    target.rlTitle = null;

    // Removing each listener drops the anonymous object that captured the activity, so the views
    // stop referencing it.
    viewActionDelete.setOnClickListener(null);
    viewActionDelete = null;

    viewActionNext.setOnClickListener(null);
    viewActionNext = null;

    viewRlOption.setOnClickListener(null);
    viewRlOption = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
