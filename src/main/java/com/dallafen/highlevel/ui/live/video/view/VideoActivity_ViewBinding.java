/*
 * Connects VideoActivity's view fields to the views in its layout and wires five text views to the
 * activity's onClick. The constructor looks up each view by resource ID under a root view, checks
 * its type and stores it in the matching activity field. Views that also take clicks get a
 * debouncing listener that forwards to target.onClick, and they are kept in this object's own
 * fields. unbind reverses the work: it nulls every activity field and removes the five listeners.
 * Binding must run on the UI thread once the layout holds every ID, and unbind may be called only
 * once.
 */
package com.dallafen.highlevel.ui.live.video.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.common.widget.ReboundScrollView;
import com.flyco.tablayout.CommonTabLayout;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.widget.VideoPlayer;
import com.makeramen.roundedimageview.RoundedImageView;

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null once unbind has run, which is how a second unbind is detected.
   */
  private VideoActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the same holds for the other four
   * view fields below.
   */
  private View tvAllScheduleView;

  private View tvAskTabAllView;

  private View tvAskTabResolvedView;

  private View tvAskTabUnresolvedView;

  private View tvAllKnowledgeView;

  /**
   * Uses the activity's decor view as the root, so every ID is searched across the activity's
   * whole window.
   */
  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast for the activity field,
    // then kept and given a listener.
    View view;
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'detailPlayer'", VideoPlayer.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
    target.tvEffectTime = Utils.findRequiredViewAsType(source, R.id.tv_effect_time, "field 'tvEffectTime'", TextView.class);
    target.tagRecycler = Utils.findRequiredViewAsType(source, R.id.tag_recycler, "field 'tagRecycler'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.activityDetailPlayer = Utils.findRequiredViewAsType(source, R.id.activity_detail_player, "field 'activityDetailPlayer'", RelativeLayout.class);
    target.scheduleRecycler = Utils.findRequiredViewAsType(source, R.id.schedule_recycler, "field 'scheduleRecycler'", RecyclerView.class);
    // The description names both the field and onClick, so the error for a missing view covers
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_all_schedule, "field 'tvAllSchedule' and method 'onClick'");
    target.tvAllSchedule = Utils.castView(view, R.id.tv_all_schedule, "field 'tvAllSchedule'", TextView.class);
    tvAllScheduleView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread, so a double tap doesn't fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onClick with the clicked view, so onClick must
        // tell them apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.layoutSchedule = Utils.findRequiredViewAsType(source, R.id.layout_schedule, "field 'layoutSchedule'", LinearLayout.class);
    target.tvAllNote = Utils.findRequiredViewAsType(source, R.id.tv_all_note, "field 'tvAllNote'", TextView.class);
    target.layoutNote = Utils.findRequiredViewAsType(source, R.id.layout_note, "field 'layoutNote'", LinearLayout.class);
    // The three ask tabs are bound the same way and share onClick with the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_ask_tab_all, "field 'tvAskTabAll' and method 'onClick'");
    target.tvAskTabAll = Utils.castView(view, R.id.tv_ask_tab_all, "field 'tvAskTabAll'", TextView.class);
    tvAskTabAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask_tab_resolved, "field 'tvAskTabResolved' and method 'onClick'");
    target.tvAskTabResolved = Utils.castView(view, R.id.tv_ask_tab_resolved, "field 'tvAskTabResolved'", TextView.class);
    tvAskTabResolvedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask_tab_unresolved, "field 'tvAskTabUnresolved' and method 'onClick'");
    target.tvAskTabUnresolved = Utils.castView(view, R.id.tv_ask_tab_unresolved, "field 'tvAskTabUnresolved'", TextView.class);
    tvAskTabUnresolvedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.askRecycler = Utils.findRequiredViewAsType(source, R.id.ask_recycler, "field 'askRecycler'", RecyclerView.class);
    target.tvAllAsk = Utils.findRequiredViewAsType(source, R.id.tv_all_ask, "field 'tvAllAsk'", TextView.class);
    target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    target.layoutAsk = Utils.findRequiredViewAsType(source, R.id.layout_ask, "field 'layoutAsk'", LinearLayout.class);
    target.knowledgeRecycler = Utils.findRequiredViewAsType(source, R.id.knowledge_recycler, "field 'knowledgeRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_knowledge, "field 'tvAllKnowledge' and method 'onClick'");
    target.tvAllKnowledge = Utils.castView(view, R.id.tv_all_knowledge, "field 'tvAllKnowledge'", TextView.class);
    tvAllKnowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutKnowledge = Utils.findRequiredViewAsType(source, R.id.layout_knowledge, "field 'layoutKnowledge'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommend_recycler, "field 'recommendRecycler'", RecyclerView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    target.layoutDownload = Utils.findRequiredViewAsType(source, R.id.layout_download, "field 'layoutDownload'", LinearLayout.class);
    // The view must be a ReboundScrollView, not just any scroll view, or the type check throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ReboundScrollView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tvNoteContent'", TextView.class);
    target.tvNoteInfo = Utils.findRequiredViewAsType(source, R.id.tv_note_info, "field 'tvNoteInfo'", TextView.class);
    target.actionDetail = Utils.findRequiredViewAsType(source, R.id.action_detail, "field 'actionDetail'", TextView.class);
    target.actionEdit = Utils.findRequiredViewAsType(source, R.id.action_edit, "field 'actionEdit'", TextView.class);
    target.actionDel = Utils.findRequiredViewAsType(source, R.id.action_del, "field 'actionDel'", TextView.class);
    target.rlNote = Utils.findRequiredViewAsType(source, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
    target.actionNote = Utils.findRequiredViewAsType(source, R.id.action_note, "field 'actionNote'", TextView.class);
    target.emptyNote = Utils.findRequiredViewAsType(source, R.id.empty_note, "field 'emptyNote'", LinearLayout.class);
    target.actionAsk = Utils.findRequiredViewAsType(source, R.id.action_ask, "field 'actionAsk'", TextView.class);
    target.emptyAsk = Utils.findRequiredViewAsType(source, R.id.empty_ask, "field 'emptyAsk'", LinearLayout.class);
    target.layoutAskContent = Utils.findRequiredViewAsType(source, R.id.layout_ask_content, "field 'layoutAskContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // The target is read into a local and the field cleared first, so a second unbind fails here
    // with IllegalStateException instead of writing nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; code that reads these
    // fields after unbind gets null.
    target.detailPlayer = null;
    target.tvTitle = null;
    target.tvSubject = null;
    target.tvTimeInfo = null;
    target.tvEffectTime = null;
    target.tagRecycler = null;
    target.tabLayout = null;
    target.activityDetailPlayer = null;
    target.scheduleRecycler = null;
    target.tvAllSchedule = null;
    target.layoutSchedule = null;
    target.tvAllNote = null;
    target.layoutNote = null;
    target.tvAskTabAll = null;
    target.tvAskTabResolved = null;
    target.tvAskTabUnresolved = null;
    target.askRecycler = null;
    target.tvAllAsk = null;
    target.tvAsk = null;
    target.layoutAsk = null;
    target.knowledgeRecycler = null;
    target.tvAllKnowledge = null;
    target.layoutKnowledge = null;
    target.tvNotice = null;
    target.recommendRecycler = null;
    target.tvComment = null;
    target.layoutComment = null;
    target.layoutDownload = null;
    target.scrollView = null;
    target.emptyLayout = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.tvNoteContent = null;
    target.tvNoteInfo = null;
    target.actionDetail = null;
    target.actionEdit = null;
    target.actionDel = null;
    target.rlNote = null;
    target.actionNote = null;
    target.emptyNote = null;
    target.actionAsk = null;
    target.emptyAsk = null;
    target.layoutAskContent = null;

    // The listeners are removed because each one holds the activity as target, so a view that
    // outlives unbind would otherwise keep the activity reachable and could still call onClick.
    // The view references are dropped afterwards.
    tvAllScheduleView.setOnClickListener(null);
    tvAllScheduleView = null;
    tvAskTabAllView.setOnClickListener(null);
    tvAskTabAllView = null;
    tvAskTabResolvedView.setOnClickListener(null);
    tvAskTabResolvedView = null;
    tvAskTabUnresolvedView.setOnClickListener(null);
    tvAskTabUnresolvedView = null;
    tvAllKnowledgeView.setOnClickListener(null);
    tvAllKnowledgeView = null;
  }
}
