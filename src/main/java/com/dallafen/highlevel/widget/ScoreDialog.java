/*
 * Shows a read-only list of LevelBean rows in a dialog, separated by 1dp dividers. The only ways
 * to close it are the cancel icon and an outside touch. The constructor copies the given list into
 * its own ArrayList before initDialog runs, so the adapter is filled at build time and there is no
 * setData. Later changes to the caller's list do not reach the dialog. No item click listener is
 * set, so tapping a row does nothing here.
 */
package com.dallafen.highlevel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.widget.dialog.BaseDialog;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.personal.adapter.ScoreItemAdapter;
import com.dallafen.highlevel.ui.personal.bean.LevelBean;

import java.util.ArrayList;
import java.util.List;

public class ScoreDialog extends BaseDialog {

    private ScoreItemAdapter itemAdapter;
    private ImageView mIvCancel;
    private TextView mTvTitle;
    private RecyclerView mRecyclerView;
    private List<LevelBean> data = new ArrayList<>();

    /**
     * datas must not be null, because addAll throws NullPointerException on a null collection.
     */
    public ScoreDialog(@NonNull Context context, List<LevelBean> datas) {
        super(context, R.style.CommonDialogStyle);
        data.clear();
        data.addAll(datas);
        initDialog();
    }

    private void initDialog() {

        View dialog_view = LayoutInflater.from(getContext()).inflate(R.layout.personal_score_dialog_layout, null);

        mIvCancel = dialog_view.findViewById(R.id.iv_cancel);
        mTvTitle = dialog_view.findViewById(R.id.tv_title);
        mRecyclerView = dialog_view.findViewById(R.id.item_recycler);

        // Adds a 1dp divider in the dividerCommon colour between rows before the adapter is
        // attached.
        mRecyclerView.addItemDecoration(BGADivider.newShapeDivider()
                .setColor(ContextCompat.getColor(mContext, R.color.dividerCommon), true)
                .setSizeDp(1));

        itemAdapter = new ScoreItemAdapter(mRecyclerView);
        mRecyclerView.setAdapter(itemAdapter);

        // This works only because the constructor fills data before it calls initDialog.
        itemAdapter.setData(data);

        mIvCancel.setOnClickListener(v -> dismiss());

        setCanceledOnTouchOutside(true);
        setContentView(dialog_view);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }
}
