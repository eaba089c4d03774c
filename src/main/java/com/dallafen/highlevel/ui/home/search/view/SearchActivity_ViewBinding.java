/*
 * Binds the search screen's input, result list, history list, hot-keyword flow layout and their
 * empty labels into the activity's fields. Both the back button and the clear-history label go to
 * the one onViewClicked(View) handler. unbind nulls every bound field, detaches both listeners,
 * and throws if it is called a second time.
 */
package com.dallafen.highlevel.ui.home.search.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;
import com.dl.common.widget.ClearEditText;
import com.dl.common.widget.ReboundScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewTitleBack;

  private View viewTvClearHistory;

  /**
   * The decor view is used as the root, so the layout must be set before binding or the required
   * lookups throw.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'historyRecycler'", RecyclerView.class);
    target.tvEmptyHistory = Utils.findRequiredViewAsType(source, R.id.tv_empty_history, "field 'tvEmptyHistory'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ReboundScrollView.class);
    target.hotSearchLayout = Utils.findRequiredViewAsType(source, R.id.hot_search_layout, "field 'hotSearchLayout'", TagFlowLayout.class);
    target.tvEmptyHot = Utils.findRequiredViewAsType(source, R.id.tv_empty_hot, "field 'tvEmptyHot'", TextView.class);
    // Back is bound only as a click target and has no field.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler and pass the clicked view, so onViewClicked has to
        // tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    // The clear-history label is both a field and a click target. It is found once and cast to
    // TextView for the field, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onViewClicked'");
    target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    viewTvClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.refreshLayout = null;
    target.mRecycler = null;
    target.tvClearHistory = null;
    target.historyRecycler = null;
    target.tvEmptyHistory = null;
    target.contentLayout = null;
    target.hotSearchLayout = null;
    target.tvEmptyHot = null;

    // The listeners are removed too, because each one captures the activity as target and would
    // keep it reachable from its view.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;

    viewTvClearHistory.setOnClickListener(null);
    viewTvClearHistory = null;
  }
}
