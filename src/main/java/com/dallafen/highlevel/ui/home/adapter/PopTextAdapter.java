/*
 * Fills a RecyclerView with strings in the popup row layout and highlights at most one row. The
 * row whose position equals mPosition gets the main text color and a green stroke background.
 * Every other row gets black text and a gray background.
 */
package com.dallafen.highlevel.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;

/**
 * Single-choice text list inside the filter popups; same row as PopItemAdapter.
 */
public class PopTextAdapter extends BGARecyclerViewAdapter<String> {

    /**
     * -1 selects no item.
     */
    private int mPosition = -1;

    public PopTextAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.home_course_center_pop_item2);
    }

    /**
     * Redraws all rows, so the old highlight is cleared as well as the new one drawn. Any int is
     * accepted; for example, on a five-item list setmPosition(2) marks row 2, while -1 or 7 marks
     * none.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        TextView tv_item = helper.getTextView(R.id.tv_item);
        tv_item.setText(model);
        // Both branches set color and background, because a recycled row would otherwise keep the
        // styling of the row it last showed.
        if (position == mPosition) {
            tv_item.setTextColor(ContextCompat.getColor(mContext, R.color.text_main_color));
            tv_item.setBackgroundResource(R.drawable.rec_green_stroke);
        } else {
            tv_item.setTextColor(ContextCompat.getColor(mContext, R.color.text_common_black));
            tv_item.setBackgroundResource(R.drawable.rec_gray_99);
        }
    }
}
