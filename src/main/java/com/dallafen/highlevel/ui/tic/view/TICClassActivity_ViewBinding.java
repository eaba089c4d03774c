/*
 * Connects TICClassActivity to its layout. The constructor looks up ten views by id and stores
 * them in the activity's fields. It then finds five clickable views and attaches listeners that
 * call the activity's click handlers. The single-argument constructor searches from the window's
 * decor view, so the activity's content must already be set before it runs. unbind() undoes all of
 * this: it nulls the activity fields, detaches each click listener and drops the held views, and
 * it may run only once per instance.
 */
package com.dallafen.highlevel.ui.tic.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dallafen.highlevel.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TICClassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks this binding as already released.
   */
  private TICClassActivity target;

  /**
   * The five click views are kept here only so that unbind() can remove their listeners.
   */
  private View chatBtn;

  private View coursewareBtn;

  private View noticeBtn;

  private View sendBtn;

  private View backBtn;

  @UiThread
  public TICClassActivity_ViewBinding(TICClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TICClassActivity_ViewBinding(final TICClassActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception if the id is missing or the view has another type. The
    // message quotes the field description, so the layout and the field types must stay in step.
    target.boardContainerView = Utils.findRequiredViewAsType(source, R.id.boardContainerView, "field 'boardContainerView'", FrameLayout.class);
    target.screenShareView = Utils.findRequiredViewAsType(source, R.id.screenShareView, "field 'screenShareView'", TXCloudVideoView.class);
    target.teacherVideoView = Utils.findRequiredViewAsType(source, R.id.teacherVideoView, "field 'teacherVideoView'", TICVideoView.class);
    target.selfVideoView = Utils.findRequiredViewAsType(source, R.id.selfVideoView, "field 'selfVideoView'", TICVideoView.class);
    target.memberCountTv = Utils.findRequiredViewAsType(source, R.id.memberCountTv, "field 'memberCountTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.inputView, "field 'inputView'", LinearLayout.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // One local is reused for every clickable view, and each view is saved in its own field before
    // the next lookup. The listener debounces, so a second click that arrives before the first has
    // been dispatched is dropped.
    view = Utils.findRequiredView(source, R.id.chatTv, "method 'onChatClick'");
    chatBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.coursewareTv, "method 'onCoursewareClick'");
    coursewareBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoursewareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.noticeTv, "method 'onNoticeClick'");
    noticeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoticeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chatSentTv, "method 'onChatSentClick'");
    sendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatSentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onBackClick'");
    backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TICClassActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boardContainerView = null;
    target.screenShareView = null;
    target.teacherVideoView = null;
    target.selfVideoView = null;
    target.memberCountTv = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.inputView = null;
    target.inputEt = null;
    target.titleTv = null;

    // With the listeners removed, the views no longer reach back to the activity through the
    // anonymous listener objects.
    chatBtn.setOnClickListener(null);
    chatBtn = null;
    coursewareBtn.setOnClickListener(null);
    coursewareBtn = null;
    noticeBtn.setOnClickListener(null);
    noticeBtn = null;
    sendBtn.setOnClickListener(null);
    sendBtn = null;
    backBtn.setOnClickListener(null);
    backBtn = null;
  }
}
