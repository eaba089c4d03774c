/*
 * Binds fifteen views of a PersonalFragment layout to the fragment's fields and clears them again.
 * The constructor finds each view by its R.id inside the given source view and casts it to the
 * field's type. unbind then sets those same fields to null and drops the stored target, so each
 * binding can be cleared only once.
 */
package com.dallafen.highlevel.ui.personal.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills; it turns null in unbind, and that null marks the
   * binding as cleared.
   */
  private PersonalFragment target;

  /**
   * Runs on the UI thread. source must be the inflated root that contains every id below, because
   * a required lookup throws at once instead of leaving a field null.
   */
  @UiThread
  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    this.target = target;

    target.ivRule = Utils.findRequiredViewAsType(source, R.id.iv_rule, "field 'ivRule'", ImageView.class);
    // ivUser is cast to RoundedImageView, so the iv_user element in the layout must be that view
    // type or a subclass of it.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.layoutOutPay = Utils.findRequiredViewAsType(source, R.id.layout_out_pay, "field 'layoutOutPay'", LinearLayout.class);
    target.layoutSchedule = Utils.findRequiredViewAsType(source, R.id.layout_schedule, "field 'layoutSchedule'", LinearLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'layoutMessage'", LinearLayout.class);
    target.layoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'layoutScore'", LinearLayout.class);
    target.layoutAboutUs = Utils.findRequiredViewAsType(source, R.id.layout_about_us, "field 'layoutAboutUs'", LinearLayout.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    target.layoutSetting = Utils.findRequiredViewAsType(source, R.id.layout_setting, "field 'layoutSetting'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutAgreement = Utils.findRequiredViewAsType(source, R.id.layout_agreement, "field 'layoutAgreement'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, which marks the binding as spent before its fields are
    // reset through the local copy.
    this.target = null;

    target.ivRule = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.tvUserMobile = null;
    target.tvUserLevel = null;
    target.layoutOutPay = null;
    target.layoutSchedule = null;
    target.ivMessage = null;
    target.layoutMessage = null;
    target.layoutScore = null;
    target.layoutAboutUs = null;
    target.layoutComment = null;
    target.layoutSetting = null;
    target.refreshLayout = null;
    target.layoutAgreement = null;
  }
}
