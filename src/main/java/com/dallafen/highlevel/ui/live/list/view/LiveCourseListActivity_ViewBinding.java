/*
 * Connects the activity's view fields and its onViewClicked handler to views found under a root
 * view, and undoes that on unbind. The one-argument constructor uses the window's decor view as
 * the root, so it must run after the activity's content view is set. Each required lookup fails
 * with an exception naming the field or method when the id is missing or the view has the wrong
 * type.
 */
package com.dallafen.highlevel.ui.live.list.view;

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

public class LiveCourseListActivity_ViewBinding implements Unbinder {
  private LiveCourseListActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners.
   */
  private View viewTitleBack;

  private View viewRlOption1;

  private View viewRlOption2;

  private View viewRlOption3;

  @UiThread
  public LiveCourseListActivity_ViewBinding(LiveCourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCourseListActivity_ViewBinding(final LiveCourseListActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    target.tvOption1 = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field 'tvOption1'", TextView.class);
    target.ivOption1 = Utils.findRequiredViewAsType(source, R.id.iv_option1, "field 'ivOption1'", ImageView.class);
    target.tvOption2 = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field 'tvOption2'", TextView.class);
    target.ivOption2 = Utils.findRequiredViewAsType(source, R.id.iv_option2, "field 'ivOption2'", ImageView.class);
    target.tvOption3 = Utils.findRequiredViewAsType(source, R.id.tv_option3, "field 'tvOption3'", TextView.class);
    target.ivOption3 = Utils.findRequiredViewAsType(source, R.id.iv_option3, "field 'ivOption3'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.grayLayout = Utils.findRequiredView(source, R.id.gray_layout, "field 'grayLayout'");
    // All four clickable views forward to the same onViewClicked, which tells them apart by view
    // id. The debouncing listener drops repeated taps that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_option1, "method 'onViewClicked'");
    viewRlOption1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_option2, "method 'onViewClicked'");
    viewRlOption2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_option3, "method 'onViewClicked'");
    viewRlOption3 = view;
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
    // Clearing target first makes a second unbind throw instead of touching nulled fields. After
    // that, every bound field and click listener is released, so nothing here still refers to the
    // views or the activity.
    LiveCourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.titleImgRight = null;
    target.tvOption1 = null;
    target.ivOption1 = null;
    target.tvOption2 = null;
    target.ivOption2 = null;
    target.tvOption3 = null;
    target.ivOption3 = null;
    target.mRecycler = null;
    target.refreshLayout = null;
    target.grayLayout = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewRlOption1.setOnClickListener(null);
    viewRlOption1 = null;
    viewRlOption2.setOnClickListener(null);
    viewRlOption2 = null;
    viewRlOption3.setOnClickListener(null);
    viewRlOption3 = null;
  }
}
