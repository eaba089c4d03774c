/*
 * Shows record rows that each hold a nested RecyclerView. That inner list is filled by a
 * RecordItemAdapter with a shared list of three empty strings.
 */
package com.dallafen.highlevel.ui.personal.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;

import java.util.ArrayList;
import java.util.List;

public class RecordListAdapter extends BGARecyclerViewAdapter<String> {

    /**
     * This list is filled once in the constructor. Every row gets this same instance, so each
     * nested list shows three items.
     */
    private List<String> strings = new ArrayList<>();
    public RecordListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.personal_record_item_layout);
        strings.add("");
        strings.add("");
        strings.add("");
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        RecyclerView item_recycler = helper.getView(R.id.item_recycler);
        // Each bind makes a new inner adapter for the row's RecyclerView, replacing the one left
        // there when the row was recycled.
        RecordItemAdapter itemAdapter = new RecordItemAdapter(item_recycler);
        item_recycler.setAdapter(itemAdapter);
        itemAdapter.setData(strings);
    }

}
