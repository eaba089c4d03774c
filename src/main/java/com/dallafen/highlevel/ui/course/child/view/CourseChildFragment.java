/*
 * Shows a paged course list for the type passed in its arguments, with pull-to-refresh and
 * automatic load-more. Requests go through the presenter, and each answer arrives in
 * setCourseList, which builds up data and tells the refresh layout whether more pages remain. page
 * and map are shared between loadData and onLoadMore: loadData starts a fresh map at page 0, and
 * load-more increments page and reuses that same map. Loading starts on first visibility, and
 * again when the fragment is unhidden, on retry, on pull-to-refresh and on a refresh event.
 */
package com.dallafen.highlevel.ui.course.child.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.bean.MsgEvent;
import com.dl.common.bean.ShareElementBean;
import com.dl.common.widget.LoadingLayout;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpFragment;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.course.adapter.CourseChildListAdapter;
import com.dallafen.highlevel.ui.course.ask.list.view.AskListActivity;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.child.contract.ICourseChildContract;
import com.dallafen.highlevel.ui.course.child.presenter.CourseChildPresenter;
import com.dallafen.highlevel.ui.course.detail.view.CourseDetailActivity;
import com.dallafen.highlevel.ui.course.note.list.view.NoteListActivity;
import com.dallafen.highlevel.ui.course.practice.view.PracticeListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程模块
 */
public class CourseChildFragment extends BaseMvpFragment<ICourseChildContract.View, ICourseChildContract.Presenter> implements ICourseChildContract.View {

    /**
     * Bound by ButterKnife and wrapped by LoadingLayout in initRefresh, so the loading, empty and
     * content states replace this view.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    private CourseChildListAdapter mAdapter;
    /**
     * Stays null until loadData runs; onLoadMore writes into it, so loadData must have run before
     * any load-more.
     */
    private Map<String, String> map;
    /**
     * The accumulated rows; both click listeners index it by adapter position, so it has to hold
     * the same rows the adapter was given.
     */
    private List<CourseBean> data;
    /**
     * Zero-based page index sent as "page"; the value 0 makes setCourseList start a new list.
     */
    private int page = 0;
    private String mType;

    @Override
    public int getLayoutRes() {
        return R.layout.common_viewpager_fragment;
    }

    /**
     * The title is stored under "mType"; managerArguments reads it back, and loadData sends it as
     * "State".
     */
    public static CourseChildFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("mType", title);
        CourseChildFragment pageFragment = new CourseChildFragment();
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Override
    public void init() {
        mAdapter = new CourseChildListAdapter(mRecycler);
        // Places a 10dp divider in the dividerCommon colour between rows.
        mRecycler.addItemDecoration(BGADivider.newShapeDivider().setColor(color(R.color.dividerCommon), true).setSizeDp(10));
        mRecycler.setAdapter(mAdapter);
        initRefresh();
        //主布局的点击 和 转场动画
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            ImageView imgView = itemView.findViewById(R.id.iv_cover);
            Intent intent = new Intent(mActivity, CourseDetailActivity.class);
            intent.putExtra("courseId", data.get(position).getCourseId());
            intent.putExtra("imgUrl", data.get(position).getCourseCover());
            // From API 21 on, the cover image becomes a shared element named "teacher_image".
            // Older versions instead put the cover's view info into a ShareElementBean extra under
            // the same key and turn off the window animation with overridePendingTransition(0, 0).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imgView.setTransitionName("teacher_image");
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, imgView, "teacher_image");
                startActivity(intent, compat.toBundle());
            } else {
                ShareElementBean info = new ShareElementBean();
                info.convertOriginalInfo(imgView);
                intent.putExtra("teacher_image", info);
                startActivity(intent);
                mActivity.overridePendingTransition(0, 0);
            }
        });
        //子布局的点击
        mAdapter.setOnItemChildClickListener((viewGroup, childView, position) -> {
            Intent intent;
            switch (childView.getId()) {
                // The practice and test actions both open PracticeListActivity with the whole
                // bean; only the test action adds type 1.
                case R.id.action_practice:
                    //练习列表
                    intent = new Intent(mActivity, PracticeListActivity.class);
                    intent.putExtra("bean", data.get(position));
                    startActivity(intent);
                    break;
                case R.id.action_test:
                    //考试列表
                    intent = new Intent(mActivity, PracticeListActivity.class);
                    intent.putExtra("bean", data.get(position));
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
                case R.id.action_ask:
                    //提问
                    startActivity(AskListActivity.class, "courseId", data.get(position).getCourseId());
                    break;
                case R.id.action_note:
                    //笔记列表
                    intent = new Intent(mActivity, NoteListActivity.class);
                    intent.putExtra("courseId", data.get(position).getCourseId());
                    startActivity(intent);
                    break;
            }
        });
    }

    private void initRefresh() {
        // Retry from the error or empty state reloads from page 0 through loadData.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setRetryListener(v -> loadData());
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Example: once page 0 has loaded, load-more sets page to 1 and overwrites only
                // "page", so the userId and State entries from loadData are sent again unchanged.
                page = page + 1;
                map.put("page", page + "");
                mPresenter.getCourseList(map);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Clears an earlier finishLoadMoreWithNoMoreData, so load-more works again after
                // the reload from page 0.
                refreshLayout.resetNoMoreData();
                loadData();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reads isHidden() instead of the hidden argument and reloads from page 0 each time the
        // fragment is shown again.
        if (!isHidden()) {
            loadData();
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // isFirst makes this lazy first load happen only once; later reloads come from unhiding,
        // refresh or events.
        if (isVisible && isFirst) {
            loadData();
            isFirst = false;
        }
    }

    /**
     * Resets paging to page 0 and starts a new query map; the answer for page 0 starts a new data
     * list (setCourseList), so a refresh replaces the list while the rows shown until then stay
     * in data.
     */
    private void loadData() {
        page = 0;
        map = new HashMap<>();
        // The query holds three keys: userId, State taken from mType (null when no arguments were
        // set), and page.
        map.put("userId", UserInfoUtils.getUid(mContext));
        map.put("State", mType);
        map.put("page", page + "");
        mPresenter.getCourseList(map);
    }

    @Override
    protected void managerArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("mType");
        }
    }

    @Override
    public ICourseChildContract.Presenter createPresenter() {
        return new CourseChildPresenter();
    }

    @Override
    public ICourseChildContract.View createView() {
        return this;
    }

    @Override
    public void setCourseList(List<CourseBean> courseBeanList, int total) {
        // total is the server's full count, so only an empty list shows the empty layout; an
        // empty later page keeps the rows already loaded.
        if (total == 0) {
            // The load-more footer is finished before the empty layout replaces the list, so no
            // spinner is left running.
            refreshLayout.finishLoadMore();
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            // Example: with total 25, page 0 brings 10 rows and 10 < 25 leaves load-more open;
            // pages 1 and 2 bring 10 and 5 more, size reaches 25, and the footer switches to
            // no-more-data.
            if (page == 0) {
                data = new ArrayList<>();
            }
            data.addAll(courseBeanList);
            mAdapter.setData(data);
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
        // The pull-to-refresh indicator and the load-more footer are finished here because every
        // request end, success or failure, ends in dismissUILoading.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // Only "event_refresh_activity" triggers a reload, and the sticky event is then removed so
        // EventBus does not deliver it again to later subscribers.
        if (event.getRequest().equals("event_refresh_activity")) {
            loadData();
            EventBus.getDefault().removeStickyEvent(event);
        }
    }
}
