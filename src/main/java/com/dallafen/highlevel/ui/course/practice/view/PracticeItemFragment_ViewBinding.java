/*
 * Connects PracticeItemFragment's nine view fields to views found by id in a given layout view,
 * and later clears them. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * checks the view's class before assigning it. unbind drops the target reference and nulls every
 * field, so it works once per binding.
 */
package com.dallafen.highlevel.ui.course.practice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;

public class PracticeItemFragment_ViewBinding implements Unbinder {
  private PracticeItemFragment target;

  @UiThread
  public PracticeItemFragment_ViewBinding(PracticeItemFragment target, View source) {
    this.target = target;

    // The quoted field name is passed so the error raised for a missing id or a view of the wrong
    // class names the affected field.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.layoutAnswer = Utils.findRequiredViewAsType(source, R.id.layout_answer, "field 'layoutAnswer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.webViewTitle = Utils.findRequiredViewAsType(source, R.id.webView_title, "field 'webViewTitle'", WebView.class);
    target.webViewResult = Utils.findRequiredViewAsType(source, R.id.webView_result, "field 'webViewResult'", WebView.class);
    target.layoutFill = Utils.findRequiredViewAsType(source, R.id.layout_fill, "field 'layoutFill'", LinearLayout.class);
    target.tvIsCorrect = Utils.findRequiredViewAsType(source, R.id.tv_is_correct, "field 'tvIsCorrect'", TextView.class);
    target.actionNext = Utils.findRequiredViewAsType(source, R.id.action_next, "field 'actionNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeItemFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.etContent = null;
    target.layoutAnswer = null;
    target.scrollView = null;
    target.webViewTitle = null;
    target.webViewResult = null;
    target.layoutFill = null;
    target.tvIsCorrect = null;
    target.actionNext = null;
  }
}
