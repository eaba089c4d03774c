/*
 * Binds the answer list screen, storing the option text, option icon, refresh layout and recycler
 * in the activity. It sets debounced listeners on rl_option and title_back that both send the
 * clicked view to onViewClicked. unbind clears the four fields and both listeners, and throws if
 * called a second time.
 */
package com.dallafen.highlevel.ui.home.answer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnswerListActivity_ViewBinding implements Unbinder {
  private AnswerListActivity target;

  private View viewRlOption;

  private View viewTitleBack;

  @UiThread
  public AnswerListActivity_ViewBinding(AnswerListActivity target) {
    // Searches from the decor view, so all six ids must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerListActivity_ViewBinding(final AnswerListActivity target, View source) {
    this.target = target;

    View view;
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    // The option row and the back button share one handler, which receives the view and can branch
    // only on it to tell them apart.
    view = Utils.findRequiredView(source, R.id.rl_option, "method 'onViewClicked'");
    viewRlOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view is overwritten here, which is why the option row was saved in its own field first;
    // unbind needs both views.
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
    AnswerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.tvOption = null;
    target.ivOption = null;
    target.refreshLayout = null;
    target.mRecycler = null;

    // Each stored view loses its listener, releasing the anonymous object that holds the activity.
    viewRlOption.setOnClickListener(null);
    viewRlOption = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
