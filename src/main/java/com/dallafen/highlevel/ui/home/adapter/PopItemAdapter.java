/*
 * Shows category names as chips and highlights the one whose index equals mPosition.
 * PopOptionAdapter builds one of these per group and sets its selection before giving it data.
 */
package com.dallafen.highlevel.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.home.bean.SortBean;

public class PopItemAdapter extends BGARecyclerViewAdapter<SortBean> {

    /**
     * Index of the highlighted chip; -1 matches no position, so nothing is highlighted.
     */
    private int mPosition = -1;


    public PopItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.home_course_center_pop_item2);
    }

    public int getmPosition() {
        return mPosition;
    }

    /**
     * Storing the new index and calling notifyDataSetChanged rebinds every row, so the old chip
     * loses its highlight and the new one gains it.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SortBean model) {
        TextView tv_item = helper.getTextView(R.id.tv_item);

        helper.setText(R.id.tv_item,model.getCategoryName());
        // Both branches set text colour and background, since a recycled view otherwise keeps the
        // previous row's styling.
        if(position == mPosition){
            tv_item.setTextColor(ContextCompat.getColor(mContext, R.color.text_main_color));
            tv_item.setBackgroundResource(R.drawable.rec_green_stroke);
        }else{
            tv_item.setTextColor(ContextCompat.getColor(mContext, R.color.text_common_black));
            tv_item.setBackgroundResource(R.drawable.rec_gray_99);
        }
    }
}
