/*
 * Shows one search-history string per row, placing it in the tv_name text of
 * home_search_history_item. Nothing depends on position, and rows carry no styling of their own.
 */
package com.dallafen.highlevel.ui.home.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;

/**
 * 搜索历史
 */
public class SearchHistoryAdapter extends BGARecyclerViewAdapter<String> {

    public SearchHistoryAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.home_search_history_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        helper.setText(R.id.tv_name, model);
    }
}
