/*
 * Shows the paged list of system messages (type "2") and marks a message read on tap. loadData
 * resets to page 0; it is reached through pull-to-refresh, the loading layout's retry, the first
 * visible moment, unhiding and an "event_read_all" bus event. Load-more bumps page and reuses the
 * same map. setMessageList folds each answer into data and decides whether another page exists.
 * Tapping stores readPosition and sends a read request; readSuccess updates that row and posts
 * "event_read_single".
 */
package com.dallafen.highlevel.ui.home.message.fragment.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dl.common.bean.MsgEvent;
import com.dl.common.utils.DataUtil;
import com.dl.common.widget.LoadingLayout;
import com.google.gson.Gson;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpFragment;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.home.adapter.MessageSystemAdapter;
import com.dallafen.highlevel.ui.home.bean.MessageBean;
import com.dallafen.highlevel.ui.home.message.fragment.contract.IMessageSystemContract;
import com.dallafen.highlevel.ui.home.message.fragment.presenter.MessageSystemPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageSystemFragment extends BaseMvpFragment<IMessageSystemContract.View, IMessageSystemContract.Presenter> implements IMessageSystemContract.View {
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MessageSystemAdapter mAdapter;
    /**
     * Zero-based index of the most recent page requested; setMessageList checks it to decide
     * between replacing and appending.
     */
    private int page = 0;
    /**
     * Built fresh by loadData and shared with load-more, which changes only the "page" entry.
     */
    private Map<String, String> map;
    /**
     * The accumulated rows of all loaded pages; it backs the adapter and is indexed by tap
     * positions.
     */
    private List<MessageBean> data;
    /**
     * Position of the last tapped row, read by readSuccess once the server confirms the read.
     */
    private int readPosition;

    @Override
    public int getLayoutRes() {
        return R.layout.common_message_fragment;
    }

    @Override
    public void init() {
        initList();
        initRefresh();
    }

    //初始化RecyclerView
    private void initList() {
        mAdapter = new MessageSystemAdapter(mRecycler);
        mRecycler.setAdapter(mAdapter);

        // Builds a JSON body holding the user id and the tapped message's contents and id, looked
        // up in data by position.
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            readPosition = position;
            Map<String, String> readMap = new HashMap<>();
            readMap.put("userId", UserInfoUtils.getUid(mContext));
            readMap.put("messageContents", data.get(position).getMessageContents());
            readMap.put("tuiMessageId", data.get(position).getTuiMessageId());
            mPresenter.readMessage(DataUtil.toRequestBodyOfText(new Gson().toJson(readMap)));
        });
    }

    //初始化Refresh
    private void initRefresh() {
        //初始化refresh
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        // Wrapping the refresh layout lets the loading layout swap in empty or content views; its
        // retry starts again at page 0.
        mLoadingLayout.setRetryListener(v -> loadData());
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);//指定没有数据的状态锁跟随移动
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Moves to the next page and resends loadData's map; with pages 0 to 2 already
                // shown, this request asks for page "3".
                page++;
                map.put("page", "" + page);
                mPresenter.getMessageList(map);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Resetting the no-more-data flag allows load-more to run again after a refresh.
                refreshLayout.resetNoMoreData();
                loadData();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every return from the hidden state reloads the list starting at page 0.
        if (!isHidden()) {
            loadData();
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // isFirst makes this a one-time load on first visibility; afterwards onHiddenChanged,
        // refresh and events trigger reloads.
        if (isVisible && isFirst) {
            loadData();
            isFirst = false;
        }
    }

    //获取消息数据
    private void loadData() {
        // Replaces page and parameters; the answer for page 0 starts a fresh list
        // (setMessageList), so old pages are never mixed with new ones and the rows shown until
        // then keep theirs.
        page = 0;
        map = new HashMap<>();
        map.put("userId", UserInfoUtils.getUid(mContext));
        // "2" selects this screen's messages, where the order fragment sends "0".
        map.put("Sendtype", "2");//消息类型
        map.put("page", "" + page);
        mPresenter.getMessageList(map);
    }

    @Override
    protected void managerArguments() {

    }

    @Override
    public IMessageSystemContract.Presenter createPresenter() {
        return new MessageSystemPresenter();
    }

    @Override
    public IMessageSystemContract.View createView() {
        return this;
    }

    @Override
    public void setMessageList(List<MessageBean> messageList, int total) {
        // Zero total shows the empty view and ends any load-more animation, leaving data
        // unchanged.
        if (total == 0) {
            refreshLayout.finishLoadMore();
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            // A page-0 answer replaces the list so reloads never stack on old rows; any later page
            // appends.
            if (page == 0) {
                data = new ArrayList<>();
            }
            data.addAll(messageList);
            mAdapter.setData(data);
            // With a total of 12 and 10-row pages, the first answer leaves load-more open (10 <
            // 12); the second brings 12 rows and ends paging.
            if (data.size() < total) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void readSuccess() {
        // Flags the remembered row as read ("1") and redraws just that row instead of reloading,
        // then posts a single-read event on EventBus.
        mAdapter.getData().get(readPosition).setIsRead("1");
        mAdapter.notifyItemChanged(readPosition);
        EventBus.getDefault().post(new MsgEvent("event_read_single"));
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // The presenter's onRequestEnd for the list request calls this method, so it also stops
        // the pull-to-refresh animation.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // On a read-all event, reloading from page 0 refreshes every row's read state.
        if (event.getRequest().equals("event_read_all")) {
            loadData();
        }
    }
}
