/*
 * Renders one section per course category, made of a heading (the category name plus a suffix) and
 * a nested RecyclerView of that category's courses. Taps on a nested course go to the
 * CourseChildClickListener given at construction, with the cover view and both the section and
 * course positions.
 */
package com.dallafen.highlevel.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.listener.CourseChildClickListener;
import com.dallafen.highlevel.ui.home.bean.HomeCourseBean;

public class HomeCourseAdapter extends BGARecyclerViewAdapter<HomeCourseBean> {

    private CourseChildClickListener clickListener;
    public HomeCourseAdapter(RecyclerView recyclerView,CourseChildClickListener clickListener) {
        super(recyclerView, R.layout.home_course_item_layout);
        this.clickListener = clickListener;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeCourseBean model) {
        // Registers tv_more for item-child clicks, so whatever item-child listener is set on this
        // outer adapter receives taps on it.
        helper.setItemChildClickListener(R.id.tv_more);
        helper.setText(R.id.tv_name,model.getCategory().getCategoryName()+"课程");
        RecyclerView recyclerView = helper.getView(R.id.item_recycler);
        // A fresh inner adapter is built on every bind, so a recycled section drops the earlier
        // category's adapter and its listener.
        CourseCenterAdapter itemAdapter = new CourseCenterAdapter(recyclerView);
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setData(model.getListCourseInfo());
        itemAdapter.setOnRVItemClickListener((parent, itemView, childPosition) -> {
            ImageView transitionView = itemView.findViewById(R.id.iv_cover);
            // position is the section index captured when this row was bound; childPosition is the
            // index within the nested list.
            clickListener.onItemClick(transitionView, position, childPosition);
        });
    }
}
