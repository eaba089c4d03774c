/*
 * Binds course beans into order-detail rows: a cover, a name and a time line. Recorded courses are
 * labelled as on-demand. Other courses show the first timetable date, or the first and last dates
 * when there are several, or a live label when the timetable is empty.
 */
package com.dallafen.highlevel.ui.order.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.CourseBean;

public class OrderCourseAdapter extends BGARecyclerViewAdapter<CourseBean> {


    public OrderCourseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.order_detail_item_course);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CourseBean model) {
        //课程封面
        GlideManager.loadImage1_1(mContext, model.getCourseCover(), helper.getImageView(R.id.iv_cover));
        //课程名称
        helper.setText(R.id.tv_course_name, model.getCourseName());
        // getCourseType and getCounterTimetable are used without null checks, so both must be set.
        if (model.getCourseType().equals("RECORDED")) {
            helper.setText(R.id.tv_time_info, "点播课程");
        } else {
            if (model.getCounterTimetable().size() > 0) {
                // Dates are reformatted from yyyy-MM-dd HH:mm:ss to yyyy.MM.dd. With three or more
                // entries, the ones in the middle are not shown.
                String startTime = TimeUtil.timeFormat(model.getCounterTimetable().get(0), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
                //如果返回的是多个时间，也只需要显示第一个和最后一个
                if (model.getCounterTimetable().size() >= 2) {
                    String endTime = TimeUtil.timeFormat(model.getCounterTimetable().get(model.getCounterTimetable().size() - 1), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
                    helper.setText(R.id.tv_time_info, startTime + "-" + endTime);
                } else {
                    helper.setText(R.id.tv_time_info, startTime);
                }
            } else {
                helper.setText(R.id.tv_time_info, "直播课程");
            }
        }
    }
}
