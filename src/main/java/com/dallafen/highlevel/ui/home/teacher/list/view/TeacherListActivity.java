/*
 * Shows a paged list of recommended teachers with pull-to-refresh and automatic load-more, and
 * opens a teacher's detail screen on tap. loadData resets the parameter map, the collected items
 * and the page counter, then requests page 0. Each load-more increments the page in the same map
 * and repeats the request. setTeacherList appends each page to the shared list and uses the server
 * total to decide whether more pages remain.
 */
package com.dallafen.highlevel.ui.home.teacher.list.view;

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
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.home.adapter.TeacherAdapter;
import com.dallafen.highlevel.ui.home.bean.TeacherBean;
import com.dallafen.highlevel.ui.home.teacher.detail.view.TeacherDetailActivity;
import com.dallafen.highlevel.ui.home.teacher.list.contract.ITeacherListContract;
import com.dallafen.highlevel.ui.home.teacher.list.presenter.TeacherListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherListActivity extends BaseMvpActivity<ITeacherListContract.View, ITeacherListContract.Presenter> implements ITeacherListContract.View {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Request parameters reused across pages; load-more changes only the page entry, and loadData
     * replaces the whole map.
     */
    private Map<String, String> map;
    /**
     * All teachers received since the last loadData; item clicks index into it, so its order must
     * match the adapter's rows.
     */
    private List<TeacherBean> data;
    private TeacherAdapter mAdapter;
    private int page;


    @Override
    public int getContentViewId() {
        return R.layout.home_teacher_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        initList();
        initRefresh();
        loadData();
    }

    private void initView() {
        titleName.setText("名师推荐");
        // Wraps the refresh layout so the empty, content and retry states can replace it; retry
        // restarts from page 0.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setRetryListener(v -> loadData());
    }

    private void initList() {
        mAdapter = new TeacherAdapter(mRecycler);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Guards against a tap on a position not yet in data, e.g. after loadData has cleared
            // the list while the adapter still shows the old rows.
            if (data.size() > position) {
                Intent intent = new Intent(mActivity, TeacherDetailActivity.class);
                intent.putExtra("imgUrl", data.get(position).getAvatar());
                intent.putExtra("teacherId", data.get(position).getAdminId());

                ImageView transitionView = itemView.findViewById(R.id.iv_cover);
                // On API 21 and above the cover image gets a shared element transition named
                // teacher_image. Older versions put the image's view info in the intent instead
                // and turn off the default window animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    transitionView.setTransitionName("teacher_image");
                    ActivityOptionsCompat option = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            mActivity, transitionView, "teacher_image");
                    startActivity(intent, option.toBundle());
                } else {
                    ShareElementBean info = new ShareElementBean();
                    info.convertOriginalInfo(transitionView);
                    intent.putExtra("teacher_image", info);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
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
                // The page is incremented before sending, so the first load-more asks for page 1
                // after loadData's page 0.
                page++;
                map.put("page", page + "");
                mPresenter.getTeacherList(map);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Clears the no-more-data state left by an earlier final page so that load-more
                // works again after the refresh.
                refreshLayout.resetNoMoreData();
                loadData();
            }
        });
    }

    private void loadData() {
        // A fresh map and list drop everything from earlier pages; the adapter keeps showing the
        // old rows until the first new page arrives.
        map = new HashMap<>();
        data = new ArrayList<>();
        page = 0;

        map.put("userId", UserInfoUtils.getUid(mActivity));
        map.put("page", page + "");
        // Load-more pages reuse this map, so this fixed roleId is sent with every request.
        map.put("roleId", "8a7d7ba5-a647-43e2-a024-ef9c1221f909");

        mPresenter.getTeacherList(map);
    }

    @Override
    public ITeacherListContract.Presenter createPresenter() {
        return new TeacherListPresenter();
    }

    @Override
    public ITeacherListContract.View createView() {
        return this;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setTeacherList(List<TeacherBean> teacherBeans, int total) {
        // A total of 0 shows the empty state on any page, and finishLoadMore still stops a running
        // load-more animation.
        if (total == 0) {
            refreshLayout.finishLoadMore();
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            data.addAll(teacherBeans);
            mAdapter.setData(data);
            // Example: with total 25 and pages of 10, the first two pages leave 10 and then 20
            // items, below 25, so load-more stays on. The third page reaches 25 and switches the
            // footer to no more data.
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
        // The end of each request also stops the pull-to-refresh animation.
        refreshLayout.finishRefresh();
    }
}
