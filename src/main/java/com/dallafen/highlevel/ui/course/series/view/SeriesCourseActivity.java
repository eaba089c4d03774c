/*
 * Shows a paged list of series courses with pull-to-refresh and load-more, and opens the detail
 * screen for a tapped course. Every request goes through the presenter with a map holding page and
 * size; setSeriesCourse then starts a new list for page 0 or appends to the current one, and
 * switches the loading layout between empty and content. The page counter, the query map and the
 * data list are shared by the refresh listener, the item click handler and the result callback.
 */
package com.dallafen.highlevel.ui.course.series.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.bean.ShareElementBean;
import com.dl.common.widget.LoadingLayout;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.course.adapter.SeriesCourseAdapter;
import com.dallafen.highlevel.ui.course.bean.SeriesCourseBean;
import com.dallafen.highlevel.ui.course.detail.view.SeriesCourseDetailActivity;
import com.dallafen.highlevel.ui.course.series.contract.ISeriesCourseContract;
import com.dallafen.highlevel.ui.course.series.presenter.SeriesCoursePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeriesCourseActivity extends BaseMvpActivity<ISeriesCourseContract.View , ISeriesCourseContract.Presenter> implements ISeriesCourseContract.View {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SeriesCourseAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so item click positions index into it; it
     * stays null until the first non-empty answer arrives.
     */
    private List<SeriesCourseBean> data;
    private Map<String, String> map;
    /**
     * Zero-based page index sent as a string; loadData resets it and onLoadMore increments it.
     */
    private int page;

    @Override
    public int getContentViewId() {
        return R.layout.course_series_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        initList();
        initRefresh();
        // Runs last because it needs the presenter and the list set up above.
        loadData();
    }

    private void initView() {
        titleName.setText("系列课程");
        // Wrapping the refresh layout lets the empty, error and content states take the list's
        // place; retry restarts from page 0.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setRetryListener(v -> loadData());
    }

    private void initList() {
        mAdapter = new SeriesCourseAdapter(mRecycler);
        mRecycler.setAdapter(mAdapter);

        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            Intent intent = new Intent(mActivity, SeriesCourseDetailActivity.class);
            // The position is looked up in data, which matches the rows the adapter shows.
            intent.putExtra("courseId", data.get(position).getCombinationCourseId());
            intent.putExtra("imgUrl", data.get(position).getCourseCover());
            ImageView transitionView = itemView.findViewById(R.id.iv_cover);
            // From Lollipop on, the cover image is shared with the detail screen through a scene
            // transition under the name "series_course".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 设置共享元素的过渡名
                transitionView.setTransitionName("series_course");
                // 设置视图关联
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, transitionView, "series_course");
                // 跳转
                startActivity(intent, compat.toBundle());
            } else {
                // Below Lollipop, the cover view's info goes into a ShareElementBean passed as an
                // extra under the same key, and the default activity animation is switched off.
                ShareElementBean info = new ShareElementBean();
                info.convertOriginalInfo(transitionView);
                intent.putExtra("series_course", info);
                startActivity(intent);
                mActivity.overridePendingTransition(0, 0);
            }
        });
    }

    private void initRefresh() {
        // Load-more fires on its own at the end of the list, and the footer stays after the last
        // row once no more data is marked.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Reuses the map from the last full reload, so size stays "10" and only page
                // changes, e.g. from 0 to 1 after the first page.
                page++;
                map.put("page", page+"");
                mPresenter.getSeriesCourse(map);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                refreshLayout.resetNoMoreData();// 重置刷新控件的状态
                loadData();
            }
        });
    }

    private void loadData() {
        // Fresh map on each full reload; the answer for page 0 starts a fresh list
        // (setSeriesCourse), so earlier pages are not appended again and the rows shown until
        // then stay in data.
        map = new HashMap<>();
        page = 0;
        map.put("page", page+"");
        map.put("size", "10");
        mPresenter.getSeriesCourse(map);
    }

    @Override
    public ISeriesCourseContract.Presenter createPresenter() {
        return new SeriesCoursePresenter();
    }

    @Override
    public ISeriesCourseContract.View createView() {
        return this;
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        // Back is handled by the swipe-back helper inherited from the base activity.
        mSwipeBackHelper.backward();
    }

    @Override
    public void setSeriesCourse(List<SeriesCourseBean> seriesCourse, int total) {
        // A total of zero shows the empty view even on a load-more; data and the adapter are left
        // as they were.
        if (total == 0) {
            refreshLayout.finishLoadMore();
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            // Page 0 means a full reload, so a new list replaces the old rows instead of appending
            // to them.
            if (page == 0) {
                data = new ArrayList<>();
            }
            data.addAll(seriesCourse);
            mAdapter.setData(data);
            // With total 25 and size 10: after page 0 data holds 10 rows and after page 1 it holds
            // 20, both below 25, so loading more stays on; page 2 brings it to 25 and marks no
            // more data.
            if (data.size() < total) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // The refresh spinner and the load-more footer are closed on request end, whether it
        // succeeded or failed.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
