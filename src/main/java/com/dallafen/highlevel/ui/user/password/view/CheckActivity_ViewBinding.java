/*
 * Binds the check screen's title, mobile and code inputs with their divider views, the get-code
 * label and the next label by id, and forwards back-icon clicks with the clicked view to
 * onViewClicked. A view that is missing or of another type fails construction; unbind nulls each
 * field, detaches the back listener and throws on a second call.
 */
package com.dallafen.highlevel.ui.user.password.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;

public class CheckActivity_ViewBinding implements Unbinder {
  private CheckActivity target;

  /**
   * Held just so unbind can clear its listener; no activity field refers to the back icon.
   */
  private View viewIvBack;

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target) {
    // Uses the decor view as root, which requires the content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckActivity_ViewBinding(final CheckActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.lineMobile = Utils.findRequiredView(source, R.id.line_mobile, "field 'lineMobile'");
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.lineCode = Utils.findRequiredView(source, R.id.line_code, "field 'lineCode'");
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables them, so a
    // fast double tap calls the handler once.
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
    CheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etMobile = null;
    target.lineMobile = null;
    target.etCode = null;
    target.lineCode = null;
    target.tvGetCode = null;
    target.tvNext = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
