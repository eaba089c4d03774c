/*
 * Shows a paged list of successful payment orders for the current user, with pull-to-refresh and
 * load-more. loadData resets the page, the query map and the accumulated list, then requests page
 * 0; load-more increments the page in the same map and requests again. Each response arrives in
 * setOrderList and is appended to the shared list.
 */
package com.dallafen.highlevel.ui.personal.outpay.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.widget.LoadingLayout;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.dallafen.highlevel.ui.personal.adapter.OutPayAdapter;
import com.dallafen.highlevel.ui.personal.outpay.contract.IOutPayContract;
import com.dallafen.highlevel.ui.personal.outpay.presenter.OutPayPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutPayActivity extends BaseMvpActivity<IOutPayContract.View, IOutPayContract.Presenter> implements IOutPayContract.View {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private OutPayAdapter mAdapter;
    /**
     * Zero-based page index, sent as the "page" parameter.
     */
    private int page = 0;
    /**
     * Orders accumulated across pages. It is replaced by an empty list on each reload so refreshed
     * results don't stack onto old ones.
     */
    private List<OrderBean> data;
    /**
     * Query parameters kept between requests. Load-more overwrites only "page" and keeps userId
     * and payStatus from the last loadData, so loadData must run before any load-more.
     */
    private Map<String, String> map;

    @Override
    public int getContentViewId() {
        return R.layout.personal_out_pay_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("支出明细");
        initList();
        initRefresh();
        loadData();

    }

    private void initList() {
        mAdapter = new OutPayAdapter(mRecycler);
        mRecycler.setAdapter(mAdapter);
    }

    private void initRefresh() {
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setRetryListener(v -> {
            loadData();
        });
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);//开启跟随（显示更多）
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Example: after pages 0 and 1 have loaded, the next load-more sends page=2.
                page++;
                map.put("page", page + "");
                mPresenter.getOrderList(map);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Clears the no-more-data footer so that load-more works again after a reload.
                refreshLayout.resetNoMoreData();
                loadData();
            }
        });
    }

    private void loadData() {
        page = 0;
        map = new HashMap<>();
        data = new ArrayList<>();
        map.put("userId", UserInfoUtils.getUid(mActivity));
        map.put("payStatus", "SUCCESS");
        map.put("page", page + "");
        mPresenter.getOrderList(map);
    }

    @Override
    public IOutPayContract.Presenter createPresenter() {
        return new OutPayPresenter();
    }

    @Override
    public IOutPayContract.View createView() {
        return this;
    }


    @OnClick(R.id.title_back)
    public void onClick() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setOrderList(List<OrderBean> orderList, int total) {
        // A total of zero shows the empty state and leaves the data list and the adapter
        // unchanged.
        if (total == 0) {
            refreshLayout.finishLoadMore();
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            data.addAll(orderList);
            mAdapter.setData(data);
            // Example: with a total of 25 and 10 orders per response, data holds 20 after two
            // pages, so load-more stays on; the third page brings it to 25, and the footer
            // switches to no more data.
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
        // Ends the pull-to-refresh animation each time the presenter reports that a request has
        // ended.
        refreshLayout.finishRefresh();
    }
}
