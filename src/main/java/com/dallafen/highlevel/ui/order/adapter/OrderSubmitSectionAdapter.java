/*
 * Works like the chapter selector but over sections and reuses the chapter row layout. mPosition
 * marks the chosen row, and sections already bought hide their radio.
 */
package com.dallafen.highlevel.ui.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.DataUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.SectionBean;

public class OrderSubmitSectionAdapter extends BGARecyclerViewAdapter<SectionBean> {
    /**
     * -1 leaves every radio unchecked until setmPosition picks a row, which then rebinds all rows.
     */
    private int mPosition = -1;

    public OrderSubmitSectionAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.order_submit_item_chapter);
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;

        notifyDataSetChanged();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SectionBean model) {
        ImageView iv = helper.getImageView(R.id.iv_check);

        // The label is the parent position, a dash and the 1-based row index: parent 2 at row 0
        // gives "2-1". The section name and the two-decimal price follow.
        helper.setText(R.id.tv_info, model.getParentPosition() + "-" + (position + 1) + "  " + model.getSectionName() + "  ¥" + DataUtil.format2Decimals(model.getCounterPrice() + ""));
        iv.setImageResource(mPosition == position ? R.mipmap.radio_check_oval : R.mipmap.radio_uncheck_oval);
        if(model.isBuy()){
            iv.setVisibility(View.GONE);
        }else {
            iv.setVisibility(View.VISIBLE);
        }
    }
}
