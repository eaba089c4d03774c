/*
 * Shows a list of SubjectBean items in a dialog and reports the tapped one to a SubjectListener.
 * Title and list are set together through setData, which writes the title view, keeps the list in
 * data and hands the same list to the adapter. The click handler reads data by adapter position,
 * so the adapter and data must hold the same list, and setData must run before any item can be
 * picked.
 */
package com.dallafen.highlevel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dl.common.widget.dialog.BaseDialog;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.listener.SubjectListener;
import com.dallafen.highlevel.ui.course.bean.SubjectBean;
import com.dallafen.highlevel.ui.home.adapter.SubjectListAdapter;

import java.util.List;

public class SubjectDialog extends BaseDialog {

    private SubjectListAdapter subjectListAdapter;
    private ImageView mIvCancel;
    private TextView mTvTitle;
    private RecyclerView mRecyclerView;

    private SubjectListener listener;
    private List<SubjectBean> data;

    public SubjectDialog(@NonNull Context context, SubjectListener listener) {
        super(context, R.style.CommonDialogStyle);
        this.listener = listener;
        initDialog();
    }

    private void initDialog() {

        View dialog_view = LayoutInflater.from(getContext()).inflate(R.layout.home_subject_dialog_layout, null);

        mIvCancel = dialog_view.findViewById(R.id.iv_cancel);
        mTvTitle = dialog_view.findViewById(R.id.tv_title);
        mRecyclerView = dialog_view.findViewById(R.id.item_recycler);

        subjectListAdapter = new SubjectListAdapter(mRecyclerView);
        mRecyclerView.setAdapter(subjectListAdapter);

        subjectListAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Passes the tapped position to the adapter through setmPosition, then reports the
            // whole bean. The dialog stays open and closes only from the cancel icon or an outside
            // touch.
            subjectListAdapter.setmPosition(position);
            listener.onSubjectClick(data.get(position));
        });

        mIvCancel.setOnClickListener(v -> dismiss());

        setCanceledOnTouchOutside(true);
        setContentView(dialog_view);
    }

    /**
     * Calling it again replaces both title and list. The click handler picks up the new list
     * because it reads the field rather than a captured copy.
     */
    public void setData(String title, List<SubjectBean> datas) {
        mTvTitle.setText(title);
        this.data = datas;
        subjectListAdapter.setData(data);
    }

    /**
     * Exposes the title view for callers that need more than the text set by setData.
     */
    public TextView getTvTitle() {
        return mTvTitle;
    }
}
