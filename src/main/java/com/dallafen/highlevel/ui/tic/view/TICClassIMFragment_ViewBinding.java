/*
 * Connects a fragment's recycler field to the RecyclerView with id recycler, found under the root
 * view passed in, and sets the field back to null on unbind. Construction fails if that view is
 * absent or of another type, and a second unbind throws.
 */
package com.dallafen.highlevel.ui.tic.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;

public class TICClassIMFragment_ViewBinding implements Unbinder {
  private TICClassIMFragment target;

  @UiThread
  public TICClassIMFragment_ViewBinding(TICClassIMFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TICClassIMFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
