/*
 * Shows one list with the user's uncommented courses ahead of their posted comments. Loading
 * starts with the uncommented request. setUnComment replaces the list and stores its size in
 * unCommentCount, then loadData asks for comment page 0, and setComment adds each page after that
 * prefix. Pull-to-refresh reloads only the comments, while the retry button and the event sent
 * after posting start again from the uncommented list. Tapping an item with no content opens
 * SendCommentActivity for a new comment, and the change button opens it with the comment id.
 */
package com.dallafen.highlevel.ui.personal.comment.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.bean.MsgEvent;
import com.dl.common.widget.LoadingLayout;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.personal.adapter.MyCommentAdapter;
import com.dallafen.highlevel.ui.personal.bean.MyCommentBean;
import com.dallafen.highlevel.ui.personal.comment.contract.IMyCommentContract;
import com.dallafen.highlevel.ui.personal.comment.presenter.MyCommentPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCommentActivity extends BaseMvpActivity<IMyCommentContract.View, IMyCommentContract.Presenter> implements IMyCommentContract.View {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    /**
     * Uncommented items sit at indices 0 to unCommentCount-1, with comments after them. Both click
     * listeners index into this list by adapter position.
     */
    private List<MyCommentBean> data;
    private MyCommentAdapter mAdapter;
    private Map<String, String> map;
    /**
     * Zero-based comment page. loadData resets it to 0 and load more increments it. When it is 0,
     * setComment drops the comments already shown before adding the new ones.
     */
    private int page;
    /**
     * Size of the uncommented prefix. setComment keeps that prefix and subtracts it before
     * comparing against total.
     */
    private int unCommentCount;

    @Override
    public int getContentViewId() {
        return R.layout.personal_comment_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("我的评价");
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setRetryListener(v -> mPresenter.getUnComment(UserInfoUtils.getUid(mActivity)));
        initList();
        initRefresh();
        mPresenter.getUnComment(UserInfoUtils.getUid(mActivity));
    }

    private void initList() {
        mAdapter = new MyCommentAdapter(mRecycler);
        mRecycler.addItemDecoration(BGADivider.newShapeDivider().setColor(color(R.color.dividerCommon), true).setSizeDp(10));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Only an item whose content is null opens a new-comment screen, with no commentId.
            // Tapping a posted comment does nothing.
            if (data.get(position).getContent() == null) {
                Intent intent = new Intent(mActivity, SendCommentActivity.class);
                intent.putExtra("bean", data.get(position).getCourseDetail());
                mSwipeBackHelper.forward(intent);
            }
        });
        mAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            if (childView.getId() == R.id.action_change_comment) {
                Intent intent = new Intent(mActivity, SendCommentActivity.class);
                // Passing the comment id as well makes SendCommentActivity include commentId in
                // the request, which makes it an edit.
                intent.putExtra("bean", data.get(position).getTopicDetail());
                intent.putExtra("commentId", data.get(position).getCommentId());
                mSwipeBackHelper.forward(intent);
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                page++;
                // Reuses the map built by loadData, so userId and yesOrNo stay in the query and
                // only the page changes.
                map.put("page", "" + page);
                mPresenter.getComment(map);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Clears the no-more-data state set by the last page so load more works again
                // after a reload.
                refreshLayout.resetNoMoreData();
                loadData();
            }
        });
    }

    @Override
    public IMyCommentContract.Presenter createPresenter() {
        return new MyCommentPresenter();
    }

    @Override
    public IMyCommentContract.View createView() {
        return this;
    }

    @OnClick(R.id.goBack)
    public void onClick() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setUnComment(List<MyCommentBean> myCommentBeans) {
        // A new list replaces the old one, so each uncommented reload throws away every item shown
        // before loading comment page 0.
        data = new ArrayList<>();
        unCommentCount = myCommentBeans.size();
        // Both branches call loadData, so the comment request starts even when there are no
        // uncommented items.
        if (myCommentBeans.size() > 0) {
            data.addAll(myCommentBeans);
            loadData();
        } else {
            loadData();
        }
    }

    @Override
    public void setComment(List<MyCommentBean> myCommentBeans, int total) {
        // The empty state appears only when both lists are empty, for example zero uncommented
        // items and a total of 0.
        if (total == 0 && unCommentCount == 0) {
            refreshLayout.finishLoadMore();
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            // first page: keep only the uncommented items ahead of the reloaded comments
            if (page == 0) {
                data.subList(unCommentCount, data.size()).clear();
            }
            data.addAll(myCommentBeans);
            mAdapter.setData(data);
            // More pages remain while the comments held (list size minus the uncommented prefix)
            // are fewer than total. For example, 3 uncommented and 10 comments loaded with total
            // 25 gives 10 < 25, so load more stays on.
            if (data.size() - unCommentCount < total) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void loadData() {
        // Builds a new query for page 0 of the user's comments, and yesOrNo is sent as "YES" on
        // every call from here.
        map = new HashMap<>();
        page = 0;
        map.put("userId", UserInfoUtils.getUid(mActivity));
        map.put("page", "" + page);
        map.put("yesOrNo", "YES");
        mPresenter.getComment(map);
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // SendCommentActivity posts this after a successful send, and the whole list is rebuilt,
        // starting with the uncommented items.
        if (event.getRequest().equals("event_refresh_comment")) {
            mPresenter.getUnComment(UserInfoUtils.getUid(mActivity));
        }
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Also stops the pull-to-refresh indicator, because each comment request ends by
        // dismissing the UI loading.
        refreshLayout.finishRefresh();
    }
}
