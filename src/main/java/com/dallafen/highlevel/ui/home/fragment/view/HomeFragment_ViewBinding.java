/*
 * Binds the home fragment's eighteen views into its fields. These are the title bar, message and
 * search icons, banner, banner title and index text, four entry blocks, course-center link, two
 * recyclers, series header, more text, two divider views and the refresh layout. No click listener
 * is set, so unbind only nulls the fields after clearing target. There is no window-based
 * constructor; the caller passes the root view.
 */
package com.dallafen.highlevel.ui.home.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * source is the root searched for every id, normally the fragment's inflated view; each required
   * lookup throws if its id is absent.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.llTeacherIntroduction = Utils.findRequiredViewAsType(source, R.id.ll_teacher_introduction, "field 'llTeacherIntroduction'", LinearLayout.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.llErrorQuestions = Utils.findRequiredViewAsType(source, R.id.ll_error_questions, "field 'llErrorQuestions'", LinearLayout.class);
    target.toCourseCenter = Utils.findRequiredViewAsType(source, R.id.to_course_center, "field 'toCourseCenter'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    target.seriesLayout = Utils.findRequiredViewAsType(source, R.id.series_layout, "field 'seriesLayout'", RelativeLayout.class);
    // line and lineBottom use the untyped lookup, so any View subclass is accepted and stored as a
    // plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvMoreSeries = Utils.findRequiredViewAsType(source, R.id.tv_more_series, "field 'tvMoreSeries'", TextView.class);
    target.seriesRecycler = Utils.findRequiredViewAsType(source, R.id.series_recycler, "field 'seriesRecycler'", RecyclerView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ivSearch is typed as ImageView, so the layout's iv_search element must be an ImageView or a
    // subclass.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the check above reject a second unbind.
    this.target = null;

    // After these assignments the fragment holds none of the bound views, so they can be released
    // even if the fragment object is kept.
    target.ivMessage = null;
    target.rlTitle = null;
    target.banner = null;
    target.tvBannerTitle = null;
    target.tvIndex = null;
    target.llLive = null;
    target.llTeacherIntroduction = null;
    target.llAnswer = null;
    target.llErrorQuestions = null;
    target.toCourseCenter = null;
    target.mRecycler = null;
    target.seriesLayout = null;
    target.line = null;
    target.tvMoreSeries = null;
    target.seriesRecycler = null;
    target.lineBottom = null;
    target.refreshLayout = null;
    target.ivSearch = null;
  }
}
