/*
 * Shows the question list with a subject filter, pull-to-refresh and paged loading. At startup it
 * sets up the list and the refresh layout, then asks for the subjects and for the first page. The
 * subject reply builds the filter dialog. Each page reply is appended to data until its size
 * reaches the server total. page, subject and map hold the current query: loadData rebuilds it
 * from page 0, and onLoadMore extends it one page at a time.
 */
package com.dallafen.highlevel.ui.home.answer.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.listener.SubjectListener;
import com.dallafen.highlevel.ui.course.adapter.AskListAdapter;
import com.dallafen.highlevel.ui.course.bean.AsklistBean;
import com.dallafen.highlevel.ui.course.bean.SubjectBean;
import com.dallafen.highlevel.ui.home.answer.contract.IAnswerListContract;
import com.dallafen.highlevel.ui.home.answer.presenter.AnswerListPresenter;
import com.dallafen.highlevel.widget.SubjectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerListActivity extends BaseMvpActivity<IAnswerListContract.View, IAnswerListContract.Presenter> implements IAnswerListContract.View {

    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.iv_option)
    ImageView ivOption;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;

    private AskListAdapter mAdapter;
    /**
     * Rows shown so far; replaced by loadData for each fresh query and grown by setAskList with
     * each page.
     */
    private List<AsklistBean> data;
    private List<SubjectBean> dialogData = new ArrayList<>();
    /**
     * Stays null until the subject list arrives, which is why a click on the filter before then
     * only shows a warning toast.
     */
    private SubjectDialog subjectDialog;
    private Map<String,String> map;
    private int page = 0;
    /**
     * Sent as km; it starts empty and is set back to empty when the catch-all entry is picked.
     */
    private String subject = "";

    @Override
    public int getContentViewId() {
        return R.layout.home_answer_list_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Both setups must run before any reply arrives, since setAskList uses the adapter and the
        // LoadingLayout created here.
        initList();
        initRefresh();

        mPresenter.getSubject();

        loadData();

    }

    private void initDialog() {
        subjectDialog = new SubjectDialog(mActivity, new SubjectListener() {
            @Override
            public void onSubjectClick(SubjectBean subjectBean) {
                tvOption.setText(subjectBean.getSeriesName());
                // The catch-all entry inserted by setSubject clears the filter instead of sending
                // its label as the subject. Any other choice sends its series name, and either way
                // the list reloads from page 0.
                if(subjectBean.getSeriesName().equals("不限")){
                    subject = "";
                }else {
                    subject = subjectBean.getSeriesName();
                }
                loadData();
                subjectDialog.dismiss();
            }
        });
        subjectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvOption.setTextColor(color(R.color.text_common_black));
                ivOption.setImageResource(R.mipmap.icon_rectangle_small);
            }
        });
    }

    @OnClick({R.id.rl_option, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_option:
                if (subjectDialog != null) {
                    subjectDialog.show();
                    // The dialog is filled after it is shown, with the current dialogData each
                    // time it opens.
                    subjectDialog.setData("答疑论坛", dialogData);
                    tvOption.setTextColor(color(R.color.text_main_color));
                    ivOption.setImageResource(R.mipmap.icon_rectangle_small_green);
                } else {
                    ToastUtil.warn("获取科目列表失败");
                }
                break;
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
        }
    }

    private void initList() {
        mAdapter = new AskListAdapter(mRecycler);
        mRecycler.addItemDecoration(BGADivider.newShapeDivider()
                .setColor(color(R.color.dividerCommon), true)
                .setSizeDp(10));
        mRecycler.setAdapter(mAdapter);

    }

    private void initRefresh() {
        // Wraps the refresh layout so the same view can switch among content, empty and retry
        // states; retry reruns loadData with the current subject.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);

        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });


        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Continues the query in map, keeping its state and km entries and only advancing
                // page, for example from 0 to 1 on the first load more.
                page++;
                map.put("page",page+"");
                mPresenter.getAskList(map);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Clears the no-more-data footer set by setAskList so paging can resume after the
                // reload.
                refreshLayout.resetNoMoreData();
                loadData();
            }
        });
    }

    private void loadData() {
        page = 0;

        // Fresh map and data drop the rows from an earlier query or filter once the first new page
        // arrives.
        map = new HashMap<>();
        data = new ArrayList<>();

        map.put("state","1");
        map.put("page",page+"");
        map.put("km",subject);

        mPresenter.getAskList(map);

    }

    @Override
    public IAnswerListContract.Presenter createPresenter() {
        return new AnswerListPresenter();
    }

    @Override
    public IAnswerListContract.View createView() {
        return this;
    }

    @Override
    public void setAskList(List<AsklistBean> askBeans, int total) {

        // total is the server's full count, so only a list with no questions at all shows the
        // empty state; an empty later page keeps the rows already loaded.
        if(total == 0){
            refreshLayout.finishLoadMore();
            mLoadingLayout.showEmpty();
        }else {
            mLoadingLayout.showContent();

            data.addAll(askBeans);
            mAdapter.setData(data);

            // For example, with a total of 25 and pages of 10, the list holds 10 and then 20 rows
            // and keeps paging. At 25 the footer switches to no more data.
            if(data.size()<total){
                refreshLayout.finishLoadMore();
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void setSubject(List<SubjectBean> subjectBeanList) {
        // The received list itself becomes dialogData and gets the catch-all entry at index 0,
        // then the dialog is built; each later call builds a new dialog.
        dialogData = subjectBeanList;
        dialogData.add(0,new SubjectBean("","不限"));
        initDialog();

    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Also stops the pull-to-refresh animation, since the presenter calls this when a question
        // request ends.
        refreshLayout.finishRefresh();
    }

}
