/*
 * Shows a titled list of strings in a dialog and reports the tapped entry to a
 * CommonSelectListener. The constructor builds the whole view once through initDialog, so the
 * title and list views exist before setTitle or setData can be called. setData gives one list to
 * both the adapter and the data field, and the item click handler looks up the tapped string in
 * data by the adapter position, so the two must stay the same list.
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
import com.dallafen.highlevel.listener.CommonSelectListener;
import com.dallafen.highlevel.ui.course.adapter.CommonSelectAdapter;

import java.util.List;

public class CommonSelectDialog extends BaseDialog {

    private CommonSelectAdapter selectAdapter;
    private ImageView mIvCancel;
    private TextView mTvTitle;
    private RecyclerView mRecyclerView;

    private CommonSelectListener listener;
    private List<String> data;

    public CommonSelectDialog(@NonNull Context context, CommonSelectListener listener) {
        super(context, R.style.CommonDialogStyle);
        this.listener = listener;
        initDialog();
    }

    private void initDialog() {

        View dialog_view = LayoutInflater.from(getContext()).inflate(R.layout.course_common_select_dialog_layout, null);

        mIvCancel = dialog_view.findViewById(R.id.iv_cancel);
        mTvTitle = dialog_view.findViewById(R.id.tv_title);
        mRecyclerView = dialog_view.findViewById(R.id.item_recycler);

        selectAdapter = new CommonSelectAdapter(mRecyclerView);
        mRecyclerView.setAdapter(selectAdapter);

        selectAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // The adapter gets the tapped position through setmPosition before the listener runs.
            // The dialog stays open after a pick; only the cancel icon or a touch outside closes
            // it.
            selectAdapter.setmPosition(position);
            listener.onItemClick(data.get(position), position);
        });

        mIvCancel.setOnClickListener(v -> dismiss());

        setCanceledOnTouchOutside(true);
        setContentView(dialog_view);
    }

    public void setData(List<String> datas) {
        this.data = datas;
        selectAdapter.setData(data);
    }

    /**
     * This overload takes a String, so a call with a String argument lands here and writes the
     * layout's own title view rather than the window title.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }
}
