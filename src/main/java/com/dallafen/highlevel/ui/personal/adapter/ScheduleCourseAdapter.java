/*
 * Adapts String items to the schedule course item layout, one fixed layout for every row.
 */
package com.dallafen.highlevel.ui.personal.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;

public class ScheduleCourseAdapter extends BGARecyclerViewAdapter<String> {

    public ScheduleCourseAdapter(RecyclerView recyclerView) {
        // This layout id is the only one this adapter inflates, whatever the item.
        super(recyclerView, R.layout.personal_schedule_course_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {

    }
}
