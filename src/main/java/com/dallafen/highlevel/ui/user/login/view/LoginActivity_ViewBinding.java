/*
 * Wires the login screen: fills the activity's text inputs, labels, layouts and divider views from
 * views found by id, and routes clicks on the back icon, the password icon and the switch label to
 * the one onViewClicked method. The three clicked views are kept in their own fields so unbind can
 * detach their listeners after clearing the activity's fields; a missing view or wrong type fails
 * construction.
 */
package com.dallafen.highlevel.ui.user.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held only so unbind can remove the click listener; the back icon has no field on the activity.
   */
  private View viewIvBack;

  private View viewIvPassword;

  private View viewTvSwitch;

  /**
   * Searches the whole window from its decor view, so it must run after the activity's content
   * view is set.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.tvToPassword = Utils.findRequiredViewAsType(source, R.id.tv_to_password, "field 'tvToPassword'", TextView.class);
    target.tvToRegister = Utils.findRequiredViewAsType(source, R.id.tv_to_register, "field 'tvToRegister'", TextView.class);
    target.tvToAgreement = Utils.findRequiredViewAsType(source, R.id.tv_to_agreement, "field 'tvToAgreement'", TextView.class);
    // Divider lines are bound as plain View, with no type cast.
    target.lineMobile = Utils.findRequiredView(source, R.id.line_mobile, "field 'lineMobile'");
    target.linePwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'linePwd'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener drops a click that comes before the main thread re-enables clicks
    // after the last one, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is both a field and a click source, so it is found once, cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_password, "field 'ivPassword' and method 'onViewClicked'");
    target.ivPassword = Utils.castView(view, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    viewIvPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    viewTvSwitch = view;
    // All three listeners pass the clicked view on, so onViewClicked must tell them apart by its
    // id.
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.etPassword = null;
    target.ivPassword = null;
    target.rlPassword = null;
    target.tvLogin = null;
    target.rlCode = null;
    target.tvGetCode = null;
    target.tvToPassword = null;
    target.tvToRegister = null;
    target.tvToAgreement = null;
    target.lineMobile = null;
    target.linePwd = null;
    target.tvSwitch = null;
    target.tvTitle = null;

    // Listeners are removed after the fields are nulled, so no later click reaches an activity
    // whose view fields are gone.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    viewIvPassword.setOnClickListener(null);
    viewIvPassword = null;

    viewTvSwitch.setOnClickListener(null);
    viewTvSwitch = null;
  }
}
