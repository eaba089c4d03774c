/*
 * Binds the ask screen's title action, text field and reward views into the activity, and routes
 * clicks on the back button and the reward row to its single onClick method, which tells them
 * apart by the view passed in. unbind clears the fields and removes both click listeners.
 */
package com.dallafen.highlevel.ui.course.ask.send.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;

public class SendAskActivity_ViewBinding implements Unbinder {
  private SendAskActivity target;

  private View viewTitleBack;

  private View viewRlReward;

  @UiThread
  public SendAskActivity_ViewBinding(SendAskActivity target) {
    // Without a given root view, the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendAskActivity_ViewBinding(final SendAskActivity target, View source) {
    this.target = target;

    View view;
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.ivReward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'ivReward'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    // Kept so unbind can detach the listener from this view.
    viewTitleBack = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reward, "method 'onClick'");
    viewRlReward = view;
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
    SendAskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRight = null;
    target.etContent = null;
    target.tvReward = null;
    target.ivReward = null;

    // Removing the listeners stops late clicks from reaching the unbound activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;

    viewRlReward.setOnClickListener(null);
    viewRlReward = null;
  }
}
