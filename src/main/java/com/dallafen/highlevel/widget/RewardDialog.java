/*
 * Lets the user pick an entry from a list of strings together with a payment-way code kept in
 * mPayWay, and reports both to a RewardSelectListener. Three rows choose the way: layout_zfb sets
 * 1, layout_ysf sets 3, and layout_wx only shows a toast, so mPayWay only ever holds 1 or 3. Each
 * accepted choice redraws all three radio images so that one shows the checked icon. The way must
 * be chosen before tapping a list entry, because the item click reads mPayWay at that moment.
 */
package com.dallafen.highlevel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.dialog.BaseDialog;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.listener.RewardSelectListener;
import com.dallafen.highlevel.ui.course.adapter.CommonSelectAdapter;

import java.util.List;

public class RewardDialog extends BaseDialog {

    private CommonSelectAdapter selectAdapter;
    private ImageView mIvCancel;
    private TextView mTvTitle;
    private RecyclerView mRecyclerView;

    private RewardSelectListener listener;
    private List<String> data;
    private int mPayWay = 1;//默认支付宝

    public RewardDialog(@NonNull Context context, RewardSelectListener listener) {
        super(context, R.style.CommonDialogStyle);
        this.listener = listener;
        initDialog();
    }

    private void initDialog() {

        View dialog_view = LayoutInflater.from(getContext()).inflate(R.layout.course_reward_dialog_layout, null);


        LinearLayout layout_zfb = dialog_view.findViewById(R.id.layout_zfb);
        LinearLayout layout_wx = dialog_view.findViewById(R.id.layout_wx);
        LinearLayout layout_ysf = dialog_view.findViewById(R.id.layout_ysf);
        ImageView radioZfb = dialog_view.findViewById(R.id.radio_zfb);
        ImageView radioWx = dialog_view.findViewById(R.id.radio_wx);
        ImageView radioYsf = dialog_view.findViewById(R.id.radio_ysf);


        mIvCancel = dialog_view.findViewById(R.id.iv_cancel);
        mTvTitle = dialog_view.findViewById(R.id.tv_title);
        mRecyclerView = dialog_view.findViewById(R.id.item_recycler);

        selectAdapter = new CommonSelectAdapter(mRecyclerView);
        mRecyclerView.setAdapter(selectAdapter);


        layout_zfb.setOnClickListener(v -> {
            // The guard skips the redraw when this way is already selected, so tapping the same
            // row again changes nothing.
            if (mPayWay != 1) {
                mPayWay = 1;
                radioZfb.setImageResource(R.mipmap.radio_check_oval);
                radioWx.setImageResource(R.mipmap.radio_uncheck_oval);
                radioYsf.setImageResource(R.mipmap.radio_uncheck_oval);
            }

        });
        // This row never changes mPayWay. The other two handlers only ever set radioWx to the
        // unchecked icon.
        layout_wx.setOnClickListener(v -> ToastUtil.normal("暂未接入,敬请期待"));
        layout_ysf.setOnClickListener(v -> {
            if (mPayWay != 3) {
                mPayWay = 3;
                radioZfb.setImageResource(R.mipmap.radio_uncheck_oval);
                radioWx.setImageResource(R.mipmap.radio_uncheck_oval);
                radioYsf.setImageResource(R.mipmap.radio_check_oval);
            }
        });

        selectAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            selectAdapter.setmPosition(position);
            // mPayWay is read at tap time, so the code sent is whichever row was chosen last. For
            // example, it is 3 after tapping layout_ysf, otherwise the default 1.
            listener.onItemClick(data.get(position), position, mPayWay);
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
     * Returns the current way code, 1 or 3, for callers that read it outside the click callback.
     */
    public int getmPayWay() {
        return mPayWay;
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }
}
