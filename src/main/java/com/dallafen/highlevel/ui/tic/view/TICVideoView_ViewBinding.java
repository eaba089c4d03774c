/*
 * Fills the custom video view's two fields, the video surface and the empty-state image, from
 * views found by id, and nulls both on unbind. A missing view or wrong type fails construction,
 * and a second unbind throws.
 */
package com.dallafen.highlevel.ui.tic.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TICVideoView_ViewBinding implements Unbinder {
  private TICVideoView target;

  @UiThread
  public TICVideoView_ViewBinding(TICVideoView target) {
    // The view searches its own children, so it is both the target and the root.
    this(target, target);
  }

  @UiThread
  public TICVideoView_ViewBinding(TICVideoView target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", TXCloudVideoView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TICVideoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.emptyView = null;
  }
}
