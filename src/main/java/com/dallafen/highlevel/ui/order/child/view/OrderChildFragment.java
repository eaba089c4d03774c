/*
 * Shows one tab of the user's orders, filtered by a payment status chosen from the mType argument,
 * with pull-to-refresh and paging. loadData builds the query from page 0, and the load-more
 * callback reuses that query for the next page. OrderChildPresenter hands each answer back to
 * setOrderList, which rebuilds or extends the shared data list and passes it to the tab's adapter.
 * Tab 1 uses ClockAdapter, whose timers are cancelled with the view; other tabs use
 * OrderListAdapter, whose items can open course pages with a shared-element transition. Item
 * clicks look up orders in data by position.
 */
package com.dallafen.highlevel.ui.order.child.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.bean.MsgEvent;
import com.dl.common.bean.ShareElementBean;
import com.dl.common.utils.LogUtil;
import com.dl.common.widget.LoadingLayout;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpFragment;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.course.detail.view.CourseDetailActivity;
import com.dallafen.highlevel.ui.course.detail.view.SeriesCourseDetailActivity;
import com.dallafen.highlevel.ui.order.adapter.ClockAdapter;
import com.dallafen.highlevel.ui.order.adapter.OrderListAdapter;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.dallafen.highlevel.ui.order.child.contract.IOrderChildContract;
import com.dallafen.highlevel.ui.order.child.presenter.OrderChildPresenter;
import com.dallafen.highlevel.ui.order.detail.view.OrderDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderChildFragment extends BaseMvpFragment<IOrderChildContract.View, IOrderChildContract.Presenter> implements IOrderChildContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;

    /**
     * Tab index read from the arguments by managerArguments; it stays 0 when no arguments are set.
     */
    private int mType;
    private OrderListAdapter mAdapter;
    /**
     * Only created for tab 1 and null on the other tabs, which is why onDestroyView checks it.
     */
    private ClockAdapter clockAdapter;
    /**
     * Query for the current list; it is rebuilt by each loadData and reused by load-more with only
     * "page" changed.
     */
    private Map<String, String> map;
    /**
     * Every order loaded so far across pages; click handlers index into it, so it has to match
     * what the adapter shows.
     */
    private List<OrderBean> data;
    /**
     * Zero-based number of the page last requested; setOrderList treats page 0 as the start of a
     * fresh list.
     */
    private int page = 0;
    private String typeStr;

    @Override
    public int getLayoutRes() {
        return R.layout.common_viewpager_fragment;
    }


    @Override
    public void init() {
        LogUtil.e("1");
        // Any other mType leaves typeStr null, and that null then goes into the query as
        // payStatus.
        switch (mType) {
            case 0:
                typeStr = "SUCCESS";
                break;
            case 1:
                typeStr = "INITIALIZATION";
                break;
            case 2:
                typeStr = "SHUT_DOWN";
                break;
        }
        // Tab 1 sets up ClockAdapter here and skips initList, so mAdapter stays null on that tab.
        if (mType == 1) {
            clockAdapter=new ClockAdapter(mContext);
            mRecycler.addItemDecoration(BGADivider.newShapeDivider().setColor(color(R.color.dividerCommon), true).setSizeDp(10));
            mRecycler.setAdapter(clockAdapter);
        } else {
            initList();
        }
        if (mType == 1) {
            clockAdapter.setClickListener((position) -> {
                Intent intent=new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("orderId",data.get(position).getOrderId());
                // type is 1 when the order has no single-course detail and 0 when it has one; the
                // same rule is used in initList.
                intent.putExtra("type", data.get(position).getCourseDetail() == null ? 1 : 0);
                startActivity(intent);
                BGASwipeBackHelper.executeForwardAnim(mActivity);
            });
        }
        // Runs for every tab; setOrderList relies on the LoadingLayout created here.
        initRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 0 each time the fragment is shown again, dropping the pages loaded
        // before.
        if (!isHidden()){
            loadData();
        }
    }

    private void initList() {
        mAdapter = new OrderListAdapter(mRecycler, (transitionView, itemPosition) -> {
            // An order with course detail opens the single course page; without it, the
            // combination course page opens with that course's id and cover.
            if (data.get(itemPosition).getCourseDetail() != null) {
                Intent intent = new Intent(mActivity, CourseDetailActivity.class);
                intent.putExtra("courseId", data.get(itemPosition).getCourseId());
                intent.putExtra("imgUrl", data.get(itemPosition).getCourseDetail().getCourseCover());
                // On API 21 and up the tapped view is animated into the next screen by transition
                // name. Below that, its position info travels in a ShareElementBean under the same
                // key, and the default activity animation is turned off.
                if (Build.VERSION.SDK_INT >= 21) {
                    transitionView.setTransitionName("teacher_image");
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, transitionView, "teacher_image");
                    startActivity(intent, options.toBundle());
                } else {
                    ShareElementBean info = new ShareElementBean();
                    info.convertOriginalInfo(transitionView);
                    intent.putExtra("teacher_image", info);
                    startActivity(intent);
                    mActivity.overridePendingTransition(0, 0);
                }
            } else {
                Intent intent = new Intent(mActivity, SeriesCourseDetailActivity.class);
                intent.putExtra("courseId", data.get(itemPosition).getCombinationCourseId());
                intent.putExtra("imgUrl", data.get(itemPosition).getCombinationCourse().getCourseCover());
                if (Build.VERSION.SDK_INT >= 21) {
                    transitionView.setTransitionName("series_course");
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, transitionView, "series_course");
                    startActivity(intent, options.toBundle());
                } else {
                    ShareElementBean info = new ShareElementBean();
                    info.convertOriginalInfo(transitionView);
                    intent.putExtra("series_course", info);
                    startActivity(intent);
                    mActivity.overridePendingTransition(0, 0);
                }
            }
        });
        //设置分割线
        mRecycler.addItemDecoration(BGADivider.newShapeDivider().setColor(color(R.color.dividerCommon), true).setSizeDp(10));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            Intent intent=new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("orderId",data.get(position).getOrderId());
            intent.putExtra("type", data.get(position).getCourseDetail() == null ? 1 : 0);
            startActivity(intent);
            BGASwipeBackHelper.executeForwardAnim(mActivity);
        });
    }

    private void initRefresh() {
        // LoadingLayout wraps the refresh layout to switch between content and empty states, and
        // its retry starts over at page 0.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setRetryListener((v) -> {
            loadData();
        });
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before sending, keeping userId and payStatus from the last
                // loadData; isRefresh is a field of the base fragment.
                isRefresh = true;
                page = page + 1;
                map.put("page", page + "");
                mPresenter.getOrderList(map);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Clears the no-more-data state so load-more works again after a refresh that
                // followed the last page.
                refreshLayout.resetNoMoreData();
                loadData();
            }
        });
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // isFirst limits this to the first visible change, so swiping back to the tab does not
        // reload it here.
        if (isVisible&&isFirst){
            loadData();
            isFirst=false;
        }
    }

    /**
     * Resets paging; the answer for page 0 starts a fresh list (setOrderList), so two loads under
     * way at once still list each order once.
     */
    private void loadData() {
        page = 0;
        map = new HashMap<>();
        map.put("userId", UserInfoUtils.getUid(mContext));
        map.put("payStatus", typeStr);
        map.put("page", page + "");
        mPresenter.getOrderList(map);
    }

    /**
     * Stores the tab index in the fragment arguments so managerArguments can read it back,
     * including when Android recreates the fragment.
     */
    public static OrderChildFragment newInstance(int mType) {
        Bundle args = new Bundle();
        args.putInt("mType", mType);
        OrderChildFragment fragment = new OrderChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void managerArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("mType");
        }
    }

    @Override
    public IOrderChildContract.Presenter createPresenter() {
        return new OrderChildPresenter();
    }

    @Override
    public IOrderChildContract.View createView() {
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops ClockAdapter's timers along with the view; tabs other than 1 have no clockAdapter.
        if (clockAdapter!=null){
            clockAdapter.cancelAllTimers();
        }
    }

    @Override
    public void setOrderList(List<OrderBean> dataS, int count) {
        // count is the total across all pages, not this page's size; zero shows the empty state
        // and ends any load-more animation.
        if (count == 0) {
            refreshLayout.finishLoadMore();
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            if (page == 0) {
                data = new ArrayList<>();
            }
            data.addAll(dataS);
            // Both tabs get the accumulated list, so the clock tab's positions line up with data.
            if (mType == 1) {
                clockAdapter.setData(data);
            } else {
                mAdapter.setData(data);
            }
            // Example: with count 25 and 10 orders per page, pages 0 and 1 leave 20 < 25, so more
            // can load; page 2 brings the list to 25 and ends paging.
            if (data.size() < count) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void dismissUILoading() {
        // The presenter calls this when a request ends, so it also stops the pull-to-refresh
        // animation.
        super.dismissUILoading();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // This request reloads any tab and removes the sticky event so it is not delivered again.
        if (event.getRequest().equals("event_refresh_activity")) {
            loadData();
            EventBus.getDefault().removeStickyEvent(event);
        }else if (event.getRequest().equals("event_refresh_order_lst")){//刷新待支付订单
            // Only tab 1 reloads and removes this sticky event; other tabs leave it posted.
            if (mType == 1) {
                loadData();
                EventBus.getDefault().removeStickyEvent(event);
            }
        }
    }

}
