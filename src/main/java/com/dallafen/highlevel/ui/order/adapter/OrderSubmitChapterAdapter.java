/*
 * Lists chapters as single-choice rows on the order-submit screen. mPosition holds the selected
 * row, fillData draws each radio as checked or unchecked against it, and the radio is hidden for
 * chapters already bought.
 */
package com.dallafen.highlevel.ui.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.DataUtil;
import com.dl.common.utils.Num2CN;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.ChapterBean;

public class OrderSubmitChapterAdapter extends BGARecyclerViewAdapter<ChapterBean> {
    /**
     * -1 means no chapter is selected, so no row matches and every radio draws unchecked.
     */
    private int mPosition = -1;

    public OrderSubmitChapterAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.order_submit_item_chapter);
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;

        // Every row is rebound, so the previous selection loses its check and the new one gains
        // it.
        notifyDataSetChanged();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ChapterBean model) {
        ImageView iv = helper.getImageView(R.id.iv_check);

        // The ordinal is position + 1 passed through Num2CN, so row 0 becomes chapter one in
        // converted form, followed by the name and the two-decimal price.
        helper.setText(R.id.tv_info, "第" + new Num2CN().cvt(position + 1, true) + "章" + model.getChapterName() + "  ¥" + DataUtil.format2Decimals(model.getCounterPrice() + ""));
        iv.setImageResource(mPosition == position ? R.mipmap.radio_check_oval : R.mipmap.radio_uncheck_oval);
        if(model.isBuy()){
            iv.setVisibility(View.GONE);
        }else {
            iv.setVisibility(View.VISIBLE);
        }
    }
}
