/*
 * Single-choice list of text options. The row whose position equals mPosition gets the main-color
 * background and white text, and every other row gets the gray background and black text.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;

public class CommonSelectAdapter extends BGARecyclerViewAdapter<String> {

    /**
     * -1 means nothing is selected, because no row position is negative.
     */
    private int mPosition = -1;

    public CommonSelectAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.course_reward_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, final int position, String model) {
        TextView tv_item = holder.getTextView(R.id.tv_item);
        holder.setText(R.id.tv_item, model);
        tv_item.setBackgroundResource(mPosition == position ? R.drawable.rec_main_color_r99 : R.drawable.rec_gray_99);
        tv_item.setTextColor(mPosition == position ? ContextCompat.getColor(mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.text_common_black));

    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        // Rebinds every row so the old selection loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }



}
