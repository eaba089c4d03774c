/*
 * Lists a section's knowledge items in a dialog. When one is tapped, it passes that item's time to
 * a KnowledgeDialogListener and closes. Unlike the other dialogs here it extends the plain
 * platform Dialog. The view is built once in the constructor. setData then hands one list to both
 * the adapter and the data field, and the click handler reads data by adapter position, so both
 * must remain the same list.
 */
package com.dallafen.highlevel.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.listener.KnowledgeDialogListener;
import com.dallafen.highlevel.ui.course.bean.SectionBean;
import com.dallafen.highlevel.ui.live.adapter.VideoKnowledgeAdapter;

import java.util.List;

public class KnowledgeDialog extends Dialog {

    private VideoKnowledgeAdapter knowledgeAdapter;
    private ImageView mIvCancel;
    private TextView mTvTitle;
    private RecyclerView mRecyclerView;

    private KnowledgeDialogListener dialogListener;
    private List<SectionBean.KnowledgeBean> data;

    public KnowledgeDialog(@NonNull Context context, KnowledgeDialogListener dialogListener) {
        super(context, R.style.CommonDialogStyle);
        this.dialogListener = dialogListener;
        initDialog(context);
    }

    private void initDialog(Context context) {

        View dialog_view = LayoutInflater.from(getContext()).inflate(R.layout.live_dialog_knowledge, null);

        mIvCancel = dialog_view.findViewById(R.id.iv_cancel);
        mTvTitle = dialog_view.findViewById(R.id.tv_title);
        mRecyclerView = dialog_view.findViewById(R.id.item_recycler);

        knowledgeAdapter = new VideoKnowledgeAdapter(mRecyclerView);
        mRecyclerView.setAdapter(knowledgeAdapter);

        // Only getTime of the tapped item reaches the listener. dismiss runs after the callback,
        // so the listener sees the dialog still showing.
        knowledgeAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            dialogListener.onItemClick(data.get(position).getTime());
            dismiss();
        });

        // The cancel icon and an outside touch close the dialog without calling the listener.
        mIvCancel.setOnClickListener(v -> dismiss());

        setCanceledOnTouchOutside(true);
        setContentView(dialog_view);
    }

    public void setData(List<SectionBean.KnowledgeBean> datas) {
        this.data = datas;
        knowledgeAdapter.setData(data);
    }
}
