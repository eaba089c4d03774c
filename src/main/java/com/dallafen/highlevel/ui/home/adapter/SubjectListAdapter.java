/*
 * Shows subject series names as pills, with the row at mPosition given the main-colour background
 * and white text and the rest gray with black text; setmPosition moves the choice and refreshes
 * all rows.
 */
package com.dallafen.highlevel.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.SubjectBean;

public class SubjectListAdapter extends BGARecyclerViewAdapter<SubjectBean> {


    /**
     * -1 leaves every pill unselected until setmPosition is called.
     */
    private int mPosition = -1;
    public SubjectListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.home_subject_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SubjectBean model) {
        TextView tv_item = helper.getTextView(R.id.tv_item);


        helper.setText(R.id.tv_item,model.getSeriesName());
        // Background and text colour are both set on every bind, so a recycled pill does not keep
        // an earlier row's selected look.
        tv_item.setBackgroundResource(mPosition==position?R.drawable.rec_main_color_r99:R.drawable.rec_gray_99);
        tv_item.setTextColor(mPosition==position? ContextCompat.getColor(mContext,R.color.white):ContextCompat.getColor(mContext, R.color.text_common_black));

    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }
}
