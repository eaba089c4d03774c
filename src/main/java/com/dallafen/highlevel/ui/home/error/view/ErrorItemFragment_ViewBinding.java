/*
 * Binds ErrorItemFragment's six view fields by id from a source view when constructed, and clears
 * them again on unbind so the fragment drops its view references.
 */
package com.dallafen.highlevel.ui.home.error.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;

public class ErrorItemFragment_ViewBinding implements Unbinder {
  private ErrorItemFragment target;

  @UiThread
  public ErrorItemFragment_ViewBinding(ErrorItemFragment target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife throws if the id is missing or the view has another
    // type, and the quoted field name is used in that error message.
    target.webViewTitle = Utils.findRequiredViewAsType(source, R.id.webView_title, "field 'webViewTitle'", WebView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    target.tvIsCorrect = Utils.findRequiredViewAsType(source, R.id.tv_is_correct, "field 'tvIsCorrect'", TextView.class);
    target.layoutFill = Utils.findRequiredViewAsType(source, R.id.layout_fill, "field 'layoutFill'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.webViewResult = Utils.findRequiredViewAsType(source, R.id.webView_result, "field 'webViewResult'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorItemFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding never reaches the fragment again.
    this.target = null;

    target.webViewTitle = null;
    target.mRecycler = null;
    target.tvIsCorrect = null;
    target.layoutFill = null;
    target.tvContent = null;
    target.webViewResult = null;
  }
}
