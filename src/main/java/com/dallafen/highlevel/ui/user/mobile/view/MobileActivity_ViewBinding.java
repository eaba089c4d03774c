/*
 * Fills the mobile screen's title, mobile and code inputs, next and get-code labels and two
 * divider views from views found by id, and sends back-icon clicks to onViewClicked with the
 * clicked view. Construction fails on a missing view or wrong type; unbind clears the fields, then
 * the back listener, and throws if run twice.
 */
package com.dallafen.highlevel.ui.user.mobile.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;

public class MobileActivity_ViewBinding implements Unbinder {
  private MobileActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity has no field for the back
   * icon.
   */
  private View viewIvBack;

  @UiThread
  public MobileActivity_ViewBinding(MobileActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileActivity_ViewBinding(final MobileActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.lineMobile = Utils.findRequiredView(source, R.id.line_mobile, "field 'lineMobile'");
    target.lineCode = Utils.findRequiredView(source, R.id.line_code, "field 'lineCode'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    MobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etCode = null;
    target.etMobile = null;
    target.tvNext = null;
    target.tvGetCode = null;
    target.lineMobile = null;
    target.lineCode = null;

    // Removing the listener stops a late click from calling into an activity whose fields are now
    // null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
