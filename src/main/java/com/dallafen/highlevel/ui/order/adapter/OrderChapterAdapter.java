/*
 * Binds a list of strings into the order-detail chapter layout. fillData leaves each row as
 * inflated and binds nothing from the data.
 */
package com.dallafen.highlevel.ui.order.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;

public class OrderChapterAdapter extends BGARecyclerViewAdapter<String> {


    public OrderChapterAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.order_detail_item_chapter);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {

    }
}
