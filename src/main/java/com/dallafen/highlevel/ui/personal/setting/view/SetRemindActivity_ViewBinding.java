package com.dallafen.highlevel.ui.personal.setting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;

public class SetRemindActivity_ViewBinding implements Unbinder {
  private SetRemindActivity target;

  private View viewLayoutPush;

  private View viewLayoutMessage;

  private View viewTitleBack;

  private View viewTitleRight;

  private View viewLayoutSms;

  @UiThread
  public SetRemindActivity_ViewBinding(SetRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetRemindActivity_ViewBinding(final SetRemindActivity target, View source) {
    this.target = target;

    View view;
    target.radioPush = Utils.findRequiredViewAsType(source, R.id.radio_push, "field 'radioPush'", ImageView.class);
    target.radioMessage = Utils.findRequiredViewAsType(source, R.id.radio_message, "field 'radioMessage'", ImageView.class);
    target.radioSms = Utils.findRequiredViewAsType(source, R.id.radio_sms, "field 'radioSms'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_push, "method 'onClick'");
    viewLayoutPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message, "method 'onClick'");
    viewLayoutMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sms, "method 'onClick'");
    viewLayoutSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioPush = null;
    target.radioMessage = null;
    target.radioSms = null;
    target.titleName = null;
    target.titleRight = null;
    target.tvTime = null;

    viewLayoutPush.setOnClickListener(null);
    viewLayoutPush = null;

    viewLayoutMessage.setOnClickListener(null);
    viewLayoutMessage = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;

    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;

    viewLayoutSms.setOnClickListener(null);
    viewLayoutSms = null;
  }
}
