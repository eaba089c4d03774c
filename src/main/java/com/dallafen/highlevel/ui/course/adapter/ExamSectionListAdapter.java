/*
 * Shows each section as a practice row, titled with the section's thumb value in 《》 followed by
 * 练习题.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.SectionOrderBean;

public class ExamSectionListAdapter extends BGARecyclerViewAdapter<SectionOrderBean> {
    public ExamSectionListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.course_section_list_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SectionOrderBean model) {
        // Taps on tv_action go to the item-child click listener that the owner sets, so the owner
        // can act on this row.
        helper.setItemChildClickListener(R.id.tv_action);
        helper.setText(R.id.tv_name, "《" + model.getThumb() + "》练习题");

    }
}
