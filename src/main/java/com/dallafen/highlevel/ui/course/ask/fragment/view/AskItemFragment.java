/*
 * Shows one filtered, paged list of questions in a pull-to-refresh list and requests pages through
 * a shared parameter map. loadData starts over at page 0 with a fresh map and an empty row list,
 * while load-more bumps the page in that same map, so a full reload must run before any load-more.
 * setAskList appends each page and uses the total to decide whether more pages remain. Reloads
 * come from first visibility, unhiding, pull-to-refresh, retry and a refresh event.
 */
package com.dallafen.highlevel.ui.course.ask.fragment.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.bean.MsgEvent;
import com.dl.common.widget.LoadingLayout;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpFragment;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.course.adapter.AskListAdapter;
import com.dallafen.highlevel.ui.course.ask.fragment.contract.IAskItemContract;
import com.dallafen.highlevel.ui.course.ask.fragment.presenter.AskItemPresenter;
import com.dallafen.highlevel.ui.course.bean.AsklistBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AskItemFragment extends BaseMvpFragment<IAskItemContract.View, IAskItemContract.Presenter> implements IAskItemContract.View {

    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Rows gathered across pages since the last loadData; the adapter receives this whole list
     * each time.
     */
    private List<AsklistBean> data;
    private AskListAdapter mAdapter;
    private int page = 0;
    /**
     * Request parameters reused between load-more calls; only "page" changes after loadData builds
     * the map.
     */
    private Map<String, String> map;
    private String mType, mCourseId;


    @Override
    public int getLayoutRes() {
        return R.layout.common_viewpager_fragment;
    }

    @Override
    public void init() {
        mAdapter = new AskListAdapter(mRecycler);
        mRecycler.addItemDecoration(BGADivider.newShapeDivider()
                .setColor(color(R.color.dividerCommon), true)
                .setSizeDp(10));
        mRecycler.setAdapter(mAdapter);
        initRefresh();
    }

    private void initRefresh() {
        // The loading layout wraps the refresh layout, so showEmpty and showContent in setAskList
        // act on this list; retry restarts from page 0.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setRetryListener(v -> loadData());
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Continues from the current map, e.g. after page 0 the next request sends page
                // "1" with the same user, state and course.
                page++;
                map.put("page", "" + page);
                mPresenter.getAskList(map);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Clears a no-more-data footer left by an earlier last page so load-more works
                // again.
                refreshLayout.resetNoMoreData();
                loadData();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            loadData();
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The first visible moment triggers the initial load; clearing isFirst stops later
        // visibility changes from reloading.
        if (isVisible && isFirst) {
            loadData();
            isFirst = false;
        }
    }

    private void loadData() {
        page = 0;
        map = new HashMap<>();
        // A fresh row list here makes the next response replace what was shown instead of adding
        // to old pages.
        data = new ArrayList<>();
        map.put("userId", UserInfoUtils.getUid(mContext));
        map.put("state", mType);
        map.put("page", "" + page);
        map.put("courseId", mCourseId);
        mPresenter.getAskList(map);
    }

    public static AskItemFragment newInstance(String type, String courseId) {
        Bundle bundle = new Bundle();
        // These argument keys must match the ones read in managerArguments.
        bundle.putString("mType", type);
        bundle.putString("mCourseId", courseId);
        AskItemFragment fragment = new AskItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void managerArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("mType");
            mCourseId = bundle.getString("mCourseId");
        }
    }

    @Override
    public IAskItemContract.Presenter createPresenter() {
        return new AskItemPresenter();
    }

    @Override
    public IAskItemContract.View createView() {
        return this;
    }

    @Override
    public void setAskList(List<AsklistBean> askBeans, int total) {
        // A null page or a total of 0 shows the empty state; an empty later page keeps the rows
        // already on screen.
        if (askBeans != null) {
            if (total == 0) {
                refreshLayout.finishLoadMore();
                mLoadingLayout.showEmpty();
            } else {
                mLoadingLayout.showContent();
                data.addAll(askBeans);
                mAdapter.setData(data);
                // If each page holds 10 rows and total is 25, pages 0 and 1 leave 10 and 20 rows
                // so loading continues; page 2 brings 25 and the footer shows no more data.
                if (data.size() < total) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            refreshLayout.finishLoadMore();
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Called from the presenter's onRequestEnd, so whichever indicator started the request
        // stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        if (event.getRequest().equals("event_refresh_ask")){
            loadData();
        }
    }
}
