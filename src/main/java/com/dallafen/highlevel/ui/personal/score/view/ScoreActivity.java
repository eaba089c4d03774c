/*
 * Shows a user's score total and a paged list of score entries, with pull-to-refresh and
 * load-more. init builds the views, the list and the refresh listeners, then loadData asks
 * ScorePresenter for page 0 of the current user. Load-more raises the page and reuses the same
 * parameter map. setScoreDetail, called back by the presenter, fills the total on the first page
 * and appends each page's rows to one shared list. It then compares that list's size with the
 * server's total count to decide whether more pages remain.
 */
package com.dallafen.highlevel.ui.personal.score.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.RiseNumberTextView;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.personal.adapter.ScoreListAdapter;
import com.dallafen.highlevel.ui.personal.bean.ScoreBean;
import com.dallafen.highlevel.ui.personal.score.contract.IScoreContract;
import com.dallafen.highlevel.ui.personal.score.presenter.ScorePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreActivity extends BaseMvpActivity<IScoreContract.View, IScoreContract.Presenter> implements IScoreContract.View {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_total_score)
    RiseNumberTextView tvTotalScore;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LoadingLayout emptyLayout;
    private ScoreListAdapter mAdapter;
    /**
     * Zero-based page index sent as the "page" parameter. Page 0 is the only page that sets the
     * total and ends pull-to-refresh in setScoreDetail.
     */
    private int page;
    /**
     * Request parameters. loadData rebuilds them, and load-more reuses them and overwrites only
     * "page".
     */
    private Map<String, String> map;
    /**
     * Rows gathered across pages. loadData replaces it with an empty list, and each response is
     * appended before the whole list goes to the adapter.
     */
    private List<ScoreBean.DetaillistBean.ContentBean> data;

    @Override
    public int getContentViewId() {
        return R.layout.personal_score_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Views, adapter and listeners must exist before loadData, because its response writes
        // into them.
        initView();
        initList();
        initRefresh();
        loadData();
    }

    private void initView() {
        //初始化标题栏
        titleName.setText("积分明细");

        // mLoadingLayout wraps the whole refresh area for loading and error states, and its retry
        // starts again from page 0. emptyLayout wraps only the list and shows the empty state.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setRetryListener(v -> loadData());
        emptyLayout = LoadingLayout.wrap(mRecycler);
    }

    private void initList() {
        mAdapter = new ScoreListAdapter(mRecycler);
        mRecycler.setAdapter(mAdapter);
        mRecycler.setNestedScrollingEnabled(false);
    }

    private void initRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Example: after page 0 has loaded, the first load-more asks for page 1 and the
                // next for page 2.
                page++;
                map.put("page", page + "");
                mPresenter.getScoreDetail(map);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Clears the no-more-data state left by finishLoadMoreWithNoMoreData, so the
                // footer can load again after a refresh.
                refreshLayout.resetNoMoreData();
                loadData();
            }
        });
    }

    private void loadData() {
        // A fresh map and list mean a refresh starts with no earlier rows or parameters.
        map = new HashMap<>();
        data = new ArrayList<>();
        //默认第一页
        page = 0;
        map.put("userId", UserInfoUtils.getUid(mActivity));
        map.put("page", page + "");
        mPresenter.getScoreDetail(map);
    }

    @Override
    public IScoreContract.Presenter createPresenter() {
        return new ScorePresenter();
    }

    @Override
    public IScoreContract.View createView() {
        return this;
    }

    @OnClick(R.id.title_imageView)
    public void onClick() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setScoreDetail(ScoreBean scoreInfo) {
        if (scoreInfo != null) {
            // Only the first page sets the header total and ends pull-to-refresh. Later pages only
            // append rows.
            if (page == 0) {
                if (scoreInfo.getTotalIntegral() > 0) {
                    // A positive total is passed to withNumber and started. Zero or a negative
                    // total is set as the plain text "0".
                    tvTotalScore.withNumber(scoreInfo.getTotalIntegral(), scoreInfo.getTotalIntegral() + "").start();
                } else {
                    tvTotalScore.setText("0");
                }
                refreshLayout.finishRefresh();
            }
            ScoreBean.DetaillistBean detaillistBean = scoreInfo.getDetaillist();
            // totalElements counts every row on the server side. Zero shows the empty view and
            // turns load-more off.
            if (detaillistBean.getTotalElements() == 0) {
                emptyLayout.showEmpty();
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.finishLoadMore();
            } else {
                emptyLayout.showContent();
                refreshLayout.setEnableLoadMore(true);
                data.addAll(detaillistBean.getContent());
                mAdapter.setData(data);
                // Example: with totalElements 25 and 10 rows per page, data holds 20 after pages 0
                // and 1, and 20 < 25 keeps load-more open. After page 2 it holds 25, so the footer
                // shows that no more data remains.
                if (data.size() < detaillistBean.getTotalElements()) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Also ends any pull-to-refresh and load-more here, so a failed request does not leave the
        // header or the footer spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
