/*
 * Binds the main screen's bottom bar into the activity's fields: an icon and a label for each of
 * home, course, order and personal, plus a FrameLayout held as fragment and the root layout. All
 * four bar entries send taps to the activity's onViewClicked(View), which receives the tapped
 * entry and must branch on its id. unbind nulls the fields and detaches all four listeners.
 */
package com.dallafen.highlevel.ui.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewLlHome;

  private View viewLlCourse;

  private View viewLlOrder;

  private View viewLlPersonal;

  /**
   * The window's decor view is the root, so the content view must be set first.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    // The icon and label fields are bound in a mixed order, but each one is looked up by its own
    // id, so the order has no effect.
    target.ivPersonal = Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'ivPersonal'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    // fragment is bound as a FrameLayout, and a view of any other type under this id fails the
    // cast.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    // The bar entries ll_home, ll_course, ll_order and ll_personal are click targets only. Their
    // views are kept so that unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
    viewLlHome = view;
    // The listener is debounced, so a fast double tap on a bar entry reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course, "method 'onViewClicked'");
    viewLlCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    viewLlOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'onViewClicked'");
    viewLlPersonal = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before anything else, so a second unbind fails at once at the check
    // above.
    this.target = null;

    target.ivHome = null;
    target.tvHome = null;
    target.ivCourse = null;
    target.tvCourse = null;
    target.ivPersonal = null;
    target.tvOrder = null;
    target.ivOrder = null;
    target.tvPersonal = null;
    target.fragment = null;
    target.rootLayout = null;

    // Each listener captures the activity, so it is cleared from its view to stop the view from
    // keeping the activity alive.
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;

    viewLlCourse.setOnClickListener(null);
    viewLlCourse = null;

    viewLlOrder.setOnClickListener(null);
    viewLlOrder = null;

    viewLlPersonal.setOnClickListener(null);
    viewLlPersonal = null;
  }
}
