/*
 * Lists one course's notes page by page and handles each row's delete, detail and edit actions.
 * init wires the views, adapter, refresh listener and clicks before the first request. The
 * presenter answers through setNoteList, deleteSuccess and dismissUILoading. Page 0 is requested
 * by loadData on start, pull-refresh, retry and the note-saved event, and later pages by
 * onLoadMore. delPosition carries the tapped row from the delete dialog to deleteSuccess.
 */
package com.dallafen.highlevel.ui.course.note.list.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.dialog.DialogNormal;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.course.adapter.NoteListAdapter;
import com.dallafen.highlevel.ui.course.bean.NoteBean;
import com.dallafen.highlevel.ui.course.bean.SectionBean;
import com.dallafen.highlevel.ui.course.note.detail.view.NoteDetailActivity;
import com.dallafen.highlevel.ui.course.note.list.contract.INoteListContract;
import com.dallafen.highlevel.ui.course.note.list.presenter.NoteListPresenter;
import com.dallafen.highlevel.ui.course.note.save.view.SaveNoteActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged list of one course's notes. Pages start at 0, and every page the server returns is
 * appended to data, which feeds the adapter. The page counter, the shared request map and data
 * must stay in step, so a refresh rebuilds the first two and the answer for page 0 the list.
 */
public class NoteListActivity extends BaseMvpActivity<INoteListContract.View, INoteListContract.Presenter> implements INoteListContract.View {

    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    private NoteListAdapter mAdapter;
    /**
     * Request parameters "courseId" and "page"; loadData creates it anew and onLoadMore changes it
     * in place.
     */
    private Map<String, String> map;
    /**
     * Rows handed to the adapter; null until an answer with a nonzero total arrives for page 0,
     * since only then does setNoteList create it.
     */
    private List<NoteBean> data;
    /**
     * Section from the intent; when present, title_right reads "记笔记" and passes this section on to
     * SaveNoteActivity.
     */
    private SectionBean mSectionBean;
    /**
     * Note from the intent; forwarded as-is when title_right opens SaveNoteActivity.
     */
    private NoteBean mNoteBean;
    /**
     * Row whose delete was confirmed; deleteSuccess removes this index, so it must still point at
     * the same row when the server answers.
     */
    private int delPosition;
    @Override
    public int getContentViewId() {
        return R.layout.course_note_list_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        initList();
        initRefresh();
        listener();
        loadData();
    }

    private String courseId;
    private int page;

    /**
     * Starts over from page 0 with a new map; the answer for page 0 starts a new data list
     * (setNoteList), so a refresh or retry never appends to stale rows and the rows shown until
     * then stay in data. loadMore later reuses this same map and only changes "page".
     */
    private void loadData() {
        map = new HashMap<>();
        page = 0;
        map.put("courseId",courseId);
        map.put("page",""+page);
        mPresenter.getNoteList(map);
    }

    private void initView() {
        titleName.setText("课堂笔记");
        // Sent with every list request and passed on to the detail and edit screens.
        courseId = getIntent().getStringExtra("courseId");
        mSectionBean = (SectionBean) getIntent().getSerializableExtra("section");
        mNoteBean = (NoteBean) getIntent().getSerializableExtra("note");
        // Lets the screen switch the refresh layout's area between content, empty and retry
        // states.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        if (mSectionBean!=null){
            titleRight.setText("记笔记");
            titleRight.setTextColor(color(R.color.text_main_color));
        }
    }

    private void initList() {
        mAdapter = new NoteListAdapter(mRecycler);
        mRecycler.setAdapter(mAdapter);
        mRecycler.addItemDecoration(BGADivider.newShapeDivider()
                .setColor(color(R.color.dividerCommon),true)
                .setSizeDp(1));
        // Dispatches by child view id. position indexes data, so data must match what the adapter
        // shows. Detail and edit both pass courseId and the row's NoteBean, and a note makes
        // SaveNoteActivity open in edit mode.
        mAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            Intent intent = new Intent(mActivity, SaveNoteActivity.class);
            switch (childView.getId()) {

                case R.id.action_delete:
                    delPosition = position;
                    showDelDialog(data.get(position).getClassNotesId());
                    break;
                case R.id.action_detail:
                    intent.setClass(mActivity,NoteDetailActivity.class);
                    intent.putExtra("courseId",courseId);
                    intent.putExtra("note",data.get(position));
                    mSwipeBackHelper.forward(intent);
                    break;
                case R.id.action_edit:
                    intent.setClass(mActivity,SaveNoteActivity.class);
                    intent.putExtra("courseId",courseId);
                    intent.putExtra("note",data.get(position));
                    mSwipeBackHelper.forward(intent);
                    break;
                default:
                    break;
            }
        });

    }

    private void initRefresh() {
        // Scrolling near the end fires onLoadMore without a pull on the footer.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Advances the page and reuses the map, for example pages 0 and 1 loaded gives
                // "page"="2"; setNoteList then appends because page is not 0.
                page++;
                map.put("page",""+page);
                mPresenter.getNoteList(map);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Clears the no-more state left by finishLoadMoreWithNoMoreData, so load-more
                // works again after the refresh.
                refreshLayout.resetNoMoreData();
                loadData();
            }
        });
    }

    private void listener() {
        // Retry from the error state starts again from page 0.
        mLoadingLayout.setRetryListener(v -> {
            loadData();
        });
        // Guarded against repeated taps; opens the editor with section, courseId and, if one was
        // passed in, the note.
        ClickManager.getInstance().singleClick(titleRight, () -> {
            Intent intent = new Intent(mActivity,SaveNoteActivity.class);
            intent.putExtra("section",mSectionBean);
            intent.putExtra("courseId",courseId);
            if (mNoteBean!=null){
                intent.putExtra("note",mNoteBean);
            }
            mSwipeBackHelper.forward(intent);
        });
    }

    /**
     * Only the sure button sends deleteNote with the note id; a success comes back in
     * deleteSuccess.
     */
    private void showDelDialog(String noteId) {
        DialogNormal dialog = DialogUtil.buildDialogNormal(mActivity,"温馨提示","确定要删除这条笔记吗?");
        dialog.setSureListener(v -> {
            mPresenter.deleteNote(noteId);
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public INoteListContract.Presenter createPresenter() {
        return new NoteListPresenter();
    }

    @Override
    public INoteListContract.View createView() {
        return this;
    }

    @OnClick(R.id.title_back)
    public void onClick() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setNoteList(List<NoteBean> noteList, int total) {
        if (total == 0){
            refreshLayout.finishLoadMore();
            mLoadingLayout.showEmpty();
        }else {
            mLoadingLayout.showContent();
            if (page == 0) {
                data = new ArrayList<>();
            }
            data.addAll(noteList);
            mAdapter.setData(data);
            if (data.size()<total){
                refreshLayout.finishLoadMore();
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Ends the pull-refresh spinner and the load-more footer whenever loading ends, including
        // on failure; setNoteList then marks whether more pages remain.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // A note was saved: the list starts over from page 0.
        if (event.getRequest().equals("event_refresh_note")) {
            loadData();
        }
    }

    @Override
    public void deleteSuccess() {
        // Removes the row locally instead of reloading, and notifyItemRemoved animates only that
        // row.
        ToastUtil.success(getString(R.string.delete_success));
        data.remove(delPosition);
        mAdapter.notifyItemRemoved(delPosition);
    }
}
