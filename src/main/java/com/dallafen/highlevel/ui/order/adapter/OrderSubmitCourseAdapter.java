/*
 * Binds CourseBean entries to course rows on the order-submit screen, showing the series name, the
 * title, a schedule line and two teacher slots. The schedule line depends on course type and
 * timetable length. The other-teacher slot is reset whenever the course has no counselor.
 */
package com.dallafen.highlevel.ui.order.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.CourseBean;

public class OrderSubmitCourseAdapter extends BGARecyclerViewAdapter<CourseBean> {
    public OrderSubmitCourseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.order_submit_course_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CourseBean model) {
        helper.setText(R.id.tv_subject, model.getSeriesName());
        // The title is prefixed with the space_text string resource, which is read through the
        // adapter's context.
        helper.setText(R.id.tv_title, mContext.getString(R.string.space_text) + model.getCourseName());

        //先转换时间
        if (model.getCourseType().equals("RECORDED")) {
            //等于点播课程
            helper.setText(R.id.tv_time_info, "点播课程");
        } else {
            // The first and last timetable entries are reparsed from yyyy-MM-dd HH:mm:ss to
            // yyyy.MM.dd. A three-entry timetable therefore shows entry 0 and entry 2 joined by a
            // dash, and the middle entry is not shown.
            if (model.getCounterTimetable().size() > 0) {
                //有课程表
                String startTime = TimeUtil.timeFormat(model.getCounterTimetable().get(0), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");

                if (model.getCounterTimetable().size() >= 2) {
                    // 有起始时间和结束时间
                    String endTime = TimeUtil.timeFormat(model.getCounterTimetable().get(model.getCounterTimetable().size() - 1), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
                    helper.setText(R.id.tv_time_info, startTime + "-" + endTime);
                } else {
                    //没有结束时间
                    helper.setText(R.id.tv_time_info, startTime);
                }
            } else {
                //没有课程表  直播课程
                helper.setText(R.id.tv_time_info, "直播课程 | 共");
            }
        }

        // The main lecturer fills the first teacher slot, and the default teacher image is passed
        // to the loader for that view.
        GlideManager.loadHead(mContext, model.getMainLecturerName().getAvatar(), helper.getImageView(R.id.iv_main_teacher), R.mipmap.teacher_default_img);
        helper.setText(R.id.tv_main_teacher_name, model.getMainLecturerName().getNickName());

        // With no counselor the other-teacher views are reset, so they do not keep whatever they
        // held before.
        if (model.getCounselorName() != null) {
            GlideManager.loadHead(mContext, model.getCounselorName().getAvatar(), helper.getImageView(R.id.iv_other_teacher), R.mipmap.teacher_default_img);
            helper.setText(R.id.tv_other_teacher_name, model.getCounselorName().getNickName());
        } else {
            GlideManager.loadHead(mContext, null, helper.getImageView(R.id.iv_other_teacher), R.mipmap.teacher_default_img);
            helper.setText(R.id.tv_other_teacher_name, "");
        }
    }
}
