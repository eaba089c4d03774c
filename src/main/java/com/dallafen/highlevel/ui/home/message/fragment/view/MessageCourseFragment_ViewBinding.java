/*
 * Binds the course-message fragment's list and refresh layout by id into its fields and clears
 * them again on unbind. A missing or wrongly typed view makes binding fail, and the field name
 * appears in the error message.
 */
package com.dallafen.highlevel.ui.home.message.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageCourseFragment_ViewBinding implements Unbinder {
  private MessageCourseFragment target;

  @UiThread
  public MessageCourseFragment_ViewBinding(MessageCourseFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCourseFragment target = this.target;
    // A second unbind throws, because the first one has already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.refreshLayout = null;
  }
}
