/*
 * Shows the paged list of order messages (type "0") and marks a message read when it is tapped.
 * loadData restarts at page 0; pull-to-refresh, the loading layout's retry, the first time the
 * fragment becomes visible, being unhidden and an "event_read_all" bus event all call it.
 * Load-more instead increments page and resends the same map. setMessageList merges each answer
 * into data and decides whether more pages remain. A tap stores readPosition and sends a read
 * request; readSuccess flags that row and posts "event_read_single".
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
import com.dallafen.highlevel.ui.home.adapter.MessageOrderAdapter;
import com.dallafen.highlevel.ui.home.bean.MessageBean;
import com.dallafen.highlevel.ui.home.message.fragment.contract.IMessageOrderContract;
import com.dallafen.highlevel.ui.home.message.fragment.presenter.MessageOrderPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageOrderFragment extends BaseMvpFragment<IMessageOrderContract.View, IMessageOrderContract.Presenter> implements IMessageOrderContract.View {
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MessageOrderAdapter mAdapter;
    /**
     * Zero-based index of the last requested page; setMessageList reads it to tell a first page
     * from a later one.
     */
    private int page = 0;
    /**
     * Parameters built by loadData and reused by load-more, which only overwrites "page".
     */
    private Map<String, String> map;
    /**
     * Every row loaded so far across pages; the adapter is given this list and taps index into it.
     */
    private List<MessageBean> data;
    /**
     * The row tapped last, kept until readSuccess so the answer updates the right item.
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
        mAdapter = new MessageOrderAdapter(mRecycler);
        mRecycler.setAdapter(mAdapter);

        // The JSON body carries the user id plus the tapped message's contents and id, taken from
        // data at the clicked position.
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
        // The loading layout wraps the refresh layout so it can show empty or content states;
        // retry restarts from page 0.
        mLoadingLayout.setRetryListener(v -> loadData());
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);//指定没有数据的状态锁跟随移动
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Advances page and resends loadData's map; after pages 0 and 1 have loaded, the
                // next request carries page "2".
                page++;
                map.put("page", "" + page);
                mPresenter.getMessageList(map);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Clearing the no-more-data state lets load-more work again after an earlier load
                // reached the last page.
                refreshLayout.resetNoMoreData();
                loadData();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 0 each time the fragment is shown again after being hidden.
        if (!isHidden()) {
            loadData();
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // isFirst limits this load to the first time the fragment becomes visible; later showings
        // rely on onHiddenChanged, refresh or events.
        if (isVisible && isFirst) {
            loadData();
            isFirst = false;
        }
    }

    //获取消息数据
    private void loadData() {
        // Starts afresh: page and request parameters are replaced, and the answer for page 0
        // starts a fresh list (setMessageList), so the rows shown until then keep theirs.
        page = 0;
        map = new HashMap<>();
        map.put("userId", UserInfoUtils.getUid(mContext));
        // "0" selects this screen's messages; the system fragment sends "2" instead.
        map.put("Sendtype", "0");//消息类型
        map.put("page", "" + page);
        mPresenter.getMessageList(map);
    }

    @Override
    protected void managerArguments() {

    }

    @Override
    public IMessageOrderContract.Presenter createPresenter() {
        return new MessageOrderPresenter();
    }

    @Override
    public IMessageOrderContract.View createView() {
        return this;
    }

    @Override
    public void setMessageList(List<MessageBean> messageList, int total) {
        // A total of zero shows the empty state and stops the load-more animation without touching
        // data.
        if (total == 0) {
            refreshLayout.finishLoadMore();
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            // Page 0 starts a new list so a refresh does not append to old rows; later pages
            // append.
            if (page == 0) {
                data = new ArrayList<>();
            }
            data.addAll(messageList);
            mAdapter.setData(data);
            // Suppose pages hold 10 rows and total is 25: after 10 and 20 rows load-more stays
            // open, and once 25 arrive the footer shows no more data.
            if (data.size() < total) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void readSuccess() {
        // Marks the stored row read with "1" and redraws only that item instead of reloading, then
        // announces the single read over EventBus.
        mAdapter.getData().get(readPosition).setIsRead("1");
        mAdapter.notifyItemChanged(readPosition);
        EventBus.getDefault().post(new MsgEvent("event_read_single"));
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Also ends the pull-to-refresh animation, because the presenter's onRequestEnd for the
        // list request calls this method.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // A read-all event reloads from page 0 so every row picks up its new read state.
        if (event.getRequest().equals("event_read_all")) {
            loadData();
        }
    }
}
