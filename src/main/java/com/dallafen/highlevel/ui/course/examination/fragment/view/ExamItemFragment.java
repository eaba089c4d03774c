/*
 * Shows one tab of a section's exams as a paged, pull-to-refresh list, and opens either the exam
 * or its result when a row is tapped. Any full load (first visibility, retry, pull-to-refresh or
 * the refresh event) goes through loadData at page 0, while load-more bumps the page in the same
 * query map. Answers arrive in setExamList, which counts filled-in answers, replaces or extends
 * the held rows, and sets the footer by comparing the held count to the total.
 */
package com.dallafen.highlevel.ui.course.examination.fragment.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.bean.MsgEvent;
import com.dl.common.widget.LoadingLayout;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpFragment;
import com.dallafen.highlevel.ui.course.adapter.ExamListAdapter;
import com.dallafen.highlevel.ui.course.bean.ExamListBean;
import com.dallafen.highlevel.ui.course.examination.activity.view.ExaminationActivity;
import com.dallafen.highlevel.ui.course.examination.fragment.contract.IExamItemContract;
import com.dallafen.highlevel.ui.course.examination.fragment.presenter.ExamItemPresenter;
import com.dallafen.highlevel.ui.course.examination.result.view.ExamResultActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ExamItemFragment extends BaseMvpFragment<IExamItemContract.View, IExamItemContract.Presenter> implements IExamItemContract.View {

    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read back from the arguments in managerArguments; every request sends mType as
     * examinationStatus and mSectionId as sectionId.
     */
    private String mSectionId,mType;
    /**
     * Item clicks index into this list by adapter position, so it must stay the same list the
     * adapter was given.
     */
    private List<ExamListBean> data;
    private int page;
    /**
     * Built by loadData and reused by load-more, which only overwrites the page entry.
     */
    private Map<String, String> map;
    private ExamListAdapter mAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.common_viewpager_fragment;
    }

    @Override
    public void init() {
        data = new ArrayList<>();
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setRetryListener(v -> loadData());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After page 0 the next request asks for page 1 with the same status and section,
                // because the map from the last loadData is reused.
                page++;
                map.put("page", page + "");
                mPresenter.getExamList(map);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state left by finishLoadMoreWithNoMoreData, so the
                // footer can load again after the reload.
                refreshLayout.resetNoMoreData();
                loadData();
            }
        });
        mAdapter = new ExamListAdapter(mRecycler);
        mRecycler.addItemDecoration(BGADivider.newShapeDivider().setColor(color(R.color.dividerCommon), true).setSizeDp(1));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Only a status of exactly "COMPLETE" opens the result screen. A null or any other
            // status opens the exam itself, and both paths pass the paper id as examId.
            if (data.get(position).getExaminationStatus()!=null){
                if (data.get(position).getExaminationStatus().equals("COMPLETE")){
                    startActivity(ExamResultActivity.class,"examId",data.get(position).getExaminationPaperId());
                }else{
                    startActivity(ExaminationActivity.class,"examId",data.get(position).getExaminationPaperId());
                }
            }else{
                startActivity(ExaminationActivity.class,"examId",data.get(position).getExaminationPaperId());

            }

        });

    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Data is loaded only on the first time the tab becomes visible; later loads come from
            // retry, pull-to-refresh or the refresh event.
            if (isFirst) {
                loadData();
            }
        }
    }

    private void loadData() {
        // Every load restarts at page 0; the answer for page 0 starts a fresh list (setExamList),
        // so the data from earlier pages is discarded rather than appended to, and the rows shown
        // until then stay in data.
        page = 0;
        map = new HashMap<>();
        map.put("examinationStatus",mType);
        map.put("sectionId",mSectionId);
        map.put("page", page + "");
        mPresenter.getExamList(map);
    }
    /**
     * Puts both values in the argument bundle under the keys that managerArguments reads back.
     */
    public static ExamItemFragment newInstance(String sectionId,String type) {

        Bundle args = new Bundle();
        args.putString("mType",type);
        args.putString("mSectionId",sectionId);
        ExamItemFragment fragment = new ExamItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void managerArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("mType");
            mSectionId = bundle.getString("mSectionId");
        }
    }

    @Override
    public IExamItemContract.Presenter createPresenter() {
        return new ExamItemPresenter();
    }

    @Override
    public IExamItemContract.View createView() {
        return this;
    }

    @Override
    public void setExamList(List<ExamListBean> examList,int total) {
        // A total of 0 is treated as an empty result on any page; the held rows and the adapter
        // are left as they were.
        if (total == 0) {
            refreshLayout.finishLoadMore();
            mLoadingLayout.showEmpty();
            // Only on the tab's first answer, and only when its type is the empty string, does an
            // empty result post event_create_exam on the event bus.
            if (isFirst&&mType.equals("")){
                EventBus.getDefault().post(new MsgEvent("event_create_exam"));
            }
        } else {
            mLoadingLayout.showContent();
            // Each exam's answer count is the number of its user answers with non-empty text, and
            // it is set when the last answer is reached. For example, answers "A", "", "C" give 2,
            // while an exam with no answers never has setAnswerCount called.
            for (int i = 0; i <examList.size() ; i++) {
                int size = examList.get(i).getUserAnswer().size();
                int n=0;
                for (int j = 0; j <size ; j++) {
                    if (!TextUtils.isEmpty(examList.get(i).getUserAnswer().get(j).getUserAnswer())){
                        n++;
                    }
                    if (j==size-1){
                        examList.get(i).setAnswerCount(n);
                    }
                }
            }
            // With a total of 25, pages of 10, 10 and 5 leave 10, 20 and 25 rows held. Only the
            // third page reaches the total and ends load-more.
            if (page == 0) {
                data = new ArrayList<>();
            }
            data.addAll(examList);
            mAdapter.setData(data);
            // Loading more remains possible only while fewer items are held than the total;
            // otherwise the footer is marked as having no more data.
            if (data.size() < total) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Cleared only on a successful answer, so after a failed first load the tab loads again
        // the next time it becomes visible.
        isFirst = false;
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // The pull-to-refresh indicator and the load-more footer are stopped together with the
        // loading UI whether the request succeeded or failed.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // The event event_refresh_activity reloads this tab from page 0; any other event gets only
        // the base handling.
        if (event.getRequest().equals("event_refresh_activity")) {
            loadData();
        }
    }
}
