/*
 * Sets up the course-message tab's list and pull-to-refresh and then puts it straight into its
 * empty view. The fragment is its own MVP view and builds its own course presenter.
 */
package com.dallafen.highlevel.ui.home.message.fragment.view;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dl.common.widget.LoadingLayout;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpFragment;
import com.dallafen.highlevel.ui.home.adapter.MessageCourseAdapter;
import com.dallafen.highlevel.ui.home.message.fragment.contract.IMessageCourseContract;
import com.dallafen.highlevel.ui.home.message.fragment.presenter.MessageCoursePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 课程消息: the course contract has no request yet, so the tab shows its empty state.
 */
public class MessageCourseFragment extends BaseMvpFragment<IMessageCourseContract.View, IMessageCourseContract.Presenter> implements IMessageCourseContract.View {
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutRes() {
        return R.layout.common_message_fragment;
    }

    @Override
    public void init() {
        mRecycler.setAdapter(new MessageCourseAdapter(mRecycler));
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh ends at once without loading anything, so the empty view stays as it
        // was.
        refreshLayout.setOnRefreshListener(layout -> refreshLayout.finishRefresh());
        // The loading layout wraps the configured refresh layout, and showEmpty acts on that
        // wrapper, so this assignment has to come before the call below.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.showEmpty();
    }

    @Override
    protected void managerArguments() {

    }

    @Override
    public IMessageCourseContract.Presenter createPresenter() {
        return new MessageCoursePresenter();
    }

    @Override
    public IMessageCourseContract.View createView() {
        return this;
    }
}
