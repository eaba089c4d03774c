/*
 * Binds AskListActivity's title, tab and pager fields to views found by id, and routes clicks on
 * the back view to its onClick through a debouncing listener. The one-argument constructor
 * searches the window's decor view; unbind nulls the fields and drops the click listener, and a
 * second unbind throws.
 */
package com.dallafen.highlevel.ui.course.ask.list.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dallafen.highlevel.R;

public class AskListActivity_ViewBinding implements Unbinder {
  private AskListActivity target;

  private View viewTitleBack;

  @UiThread
  public AskListActivity_ViewBinding(AskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskListActivity_ViewBinding(final AskListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is missing or the view has another type, naming the field
    // in the message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.m_viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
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
    AskListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.titleName = null;
    target.titleRight = null;
    target.tabLayout = null;
    target.mViewpager = null;

    // The back view's listener captures the activity, so it is removed before the reference is
    // dropped.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
