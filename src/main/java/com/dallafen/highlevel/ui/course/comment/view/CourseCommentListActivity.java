/*
 * Lists a course's comments in pages, for the course id passed in the intent under "courseId".
 * init wires the views, the list and the pull-to-refresh listener, then loadData sends the first
 * request. The presenter answers through setComment and dismissUILoading. The fields map, data and
 * page are shared by the first load, refresh and load-more: loadData rebuilds them, load-more only
 * bumps page in the existing map, and setComment appends each returned page to data.
 */
package com.dallafen.highlevel.ui.course.comment.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.widget.LoadingLayout;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.course.adapter.CourseCommentAdapter;
import com.dallafen.highlevel.ui.course.bean.CourseCommentBean;
import com.dallafen.highlevel.ui.course.comment.contract.ICourseCommentListContract;
import com.dallafen.highlevel.ui.course.comment.presenter.CourseCommentListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseCommentListActivity extends BaseMvpActivity<ICourseCommentListContract.View, ICourseCommentListContract.Presenter> implements ICourseCommentListContract.View {
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CourseCommentAdapter mAdapter;

    private List<CourseCommentBean> data;
    private Map<String, String> map;
    private String courseId;

    private int page;

    @Override
    public int getContentViewId() {
        return R.layout.course_comment_list_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        initList();
        initRefresh();
        // Runs after initView because it reads courseId and relies on the mLoadingLayout that
        // initView sets.
        loadData();

    }

    private void initView() {
        titleName.setText("课程评价");
        courseId = getIntent().getStringExtra("courseId");
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setRetryListener(v -> loadData());
    }

    private void loadData() {
        // Resetting page to 0 and replacing data and map makes a refresh or retry start over, so
        // the next setComment fills a fresh list instead of appending to the old one.
        page = 0;
        map = new HashMap<>();
        data = new ArrayList<>();
        map.put("TopicId", courseId);
        map.put("page", "" + page);
        map.put("yesOrNo", "YES");
        mPresenter.getComment(map);
    }

    private void initList() {

        mAdapter = new CourseCommentAdapter(mRecycler);
        mRecycler.setAdapter(mAdapter);
    }

    private void initRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Reuses the map built by loadData and changes only the page value, so TopicId and
                // yesOrNo carry over; page 0 is followed by 1, 2 and so on.
                page += 1;
                map.put("page", "" + page);
                mPresenter.getComment(map);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Clears the no-more-data state that finishLoadMoreWithNoMoreData may have set, so
                // load-more works again after the reload.
                refreshLayout.resetNoMoreData();
                loadData();
            }
        });
    }

    @Override
    public ICourseCommentListContract.Presenter createPresenter() {
        return new CourseCommentListPresenter();
    }

    @Override
    public ICourseCommentListContract.View createView() {
        return this;
    }


    @OnClick(R.id.title_back)
    public void onClick() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setComment(List<CourseCommentBean> mData, int mRowCount) {
        // A total row count of zero shows the empty state without touching data or the adapter.
        if (mRowCount == 0) {
            refreshLayout.finishLoadMore();
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            data.addAll(mData);
            mAdapter.setData(data);
            // mRowCount is compared with the rows collected so far. For example, with a total of
            // 25 and pages of 10, two pages give 20 < 25 and load-more stays on. After the third
            // page data reaches 25, and the footer switches to no more data.
            if (data.size() < mRowCount) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Ending the refresh and the load-more here, rather than in setComment, also stops the
        // pull-to-refresh spinner and the load-more footer after a failure, since onRequestEnd
        // runs on both paths.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
