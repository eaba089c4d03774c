/*
 * Binds the password screen's title, two password inputs, their divider views and the submit label
 * by id, and routes back-icon clicks to onViewClicked, which here takes no argument and so does
 * not receive the clicked view. Missing or mistyped views fail construction; unbind clears the
 * fields, then the listener, and throws if called twice.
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

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  /**
   * Kept only for unbind, which removes its click listener.
   */
  private View viewIvBack;

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // Binding from the decor view needs the content view already in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.linePassword = Utils.findRequiredView(source, R.id.line_password, "field 'linePassword'");
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    target.linePassword2 = Utils.findRequiredView(source, R.id.line_password2, "field 'linePassword2'");
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument, so a second click
        // source here could not be told apart by id.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPassword = null;
    target.linePassword = null;
    target.etPassword2 = null;
    target.linePassword2 = null;
    target.tvSubmit = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
