/*
 * Shows a titled screen that holds a record list. initList fills the adapter locally with one
 * empty-string item, and the back button returns through the swipe-back helper.
 */
package com.dallafen.highlevel.ui.personal.schedule.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.personal.adapter.RecordListAdapter;
import com.dallafen.highlevel.ui.personal.schedule.contract.IRecordContract;
import com.dallafen.highlevel.ui.personal.schedule.presenter.RecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordActivity extends BaseMvpActivity<IRecordContract.View, IRecordContract.Presenter> implements IRecordContract.View {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public int getContentViewId() {
        return R.layout.personal_schedule_record_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("学习记录");
        initList();


    }

    private void initList() {
        // The adapter is held only in this local variable, so no other method can reach it to
        // update the list later.
        RecordListAdapter mAdapter = new RecordListAdapter(mRecycler);
        mRecycler.setAdapter(mAdapter);
        // Inserts one empty-string item at position 0, so the list renders a single row.
        mAdapter.addItem(0, "");
    }

    @Override
    public IRecordContract.Presenter createPresenter() {
        return new RecordPresenter();
    }

    @Override
    public IRecordContract.View createView() {
        return this;
    }


    @OnClick(R.id.title_back)
    public void onClick() {
        mSwipeBackHelper.backward();
    }
}
