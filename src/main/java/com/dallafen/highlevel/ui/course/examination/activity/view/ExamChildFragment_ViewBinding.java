/*
 * Binds the exam question fragment's four views from a caller-supplied root view, and unbind
 * clears them again. No click listeners are set, so unbind only nulls fields.
 */
package com.dallafen.highlevel.ui.course.examination.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;

public class ExamChildFragment_ViewBinding implements Unbinder {
  private ExamChildFragment target;

  /**
   * Takes source explicitly because a fragment has no window of its own; it must be the fragment's
   * inflated layout, and any missing id or wrong class throws IllegalStateException naming the
   * field.
   */
  @UiThread
  public ExamChildFragment_ViewBinding(ExamChildFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.webViewTitle = Utils.findRequiredViewAsType(source, R.id.webView_title, "field 'webViewTitle'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamChildFragment target = this.target;
    // A second call throws here because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.mRecycler = null;
    target.etContent = null;
    target.webViewTitle = null;
  }
}
