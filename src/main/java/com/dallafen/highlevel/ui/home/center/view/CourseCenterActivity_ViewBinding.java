/*
 * Binds the course center activity's layout views into its fields and sends clicks on the back
 * button and three option rows to its onViewClicked handler, then undoes all of it in unbind. The
 * one-argument constructor looks the views up under the window's decor view and passes on to the
 * two-argument one, which does all the lookups. Each required lookup throws if the id is missing
 * or the view has the wrong type. unbind is meant to run once per binding; a second call throws
 * because the target has already been cleared.
 */
package com.dallafen.highlevel.ui.home.center.view;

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

public class CourseCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first, so a null value marks the binding as released.
   */
  private CourseCenterActivity target;

  /**
   * The four clickable views are kept so unbind can detach the listeners that capture the
   * activity.
   */
  private View titleBackView;
  private View rlOption1View;
  private View rlOption2View;
  private View rlOption3View;

  @UiThread
  public CourseCenterActivity_ViewBinding(CourseCenterActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCenterActivity_ViewBinding(final CourseCenterActivity target, View source) {
    this.target = target;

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
    // One local variable is reused for each clickable view, while its own field keeps it for
    // unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // All four listeners call the same handler with the clicked view, so onViewClicked has to tell
    // the back button and the option rows apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_option1, "method 'onViewClicked'");
    rlOption1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_option2, "method 'onViewClicked'");
    rlOption2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_option3, "method 'onViewClicked'");
    rlOption3View = view;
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
    CourseCenterActivity target = this.target;
    // Guards against double unbinding, which would otherwise fail later on the already-nulled
    // listener views.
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

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // classes after unbind.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    rlOption1View.setOnClickListener(null);
    rlOption1View = null;
    rlOption2View.setOnClickListener(null);
    rlOption2View = null;
    rlOption3View.setOnClickListener(null);
    rlOption3View = null;
  }
}
