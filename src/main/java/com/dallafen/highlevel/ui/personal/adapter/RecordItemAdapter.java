/*
 * Adapts String items to the course record item layout. It is used as the nested list inside each
 * row of RecordListAdapter.
 */
package com.dallafen.highlevel.ui.personal.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;

public class RecordItemAdapter extends BGARecyclerViewAdapter<String> {

    public RecordItemAdapter(RecyclerView recyclerView) {
        // This is the single layout inflated for every row of this adapter.
        super(recyclerView, R.layout.personal_record_item_course);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {

    }

}
