/*
 * Binds the user's course cards: name, cover, a schedule line, and the main lecturer and
 * counselor. Taps on the four action views are forwarded through the adapter's item-child click
 * listener and are not handled here.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.CourseBean;

public class CourseChildListAdapter extends BGARecyclerViewAdapter<CourseBean> {

    public CourseChildListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.course_mine_item_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, CourseBean model) {
        // Registers the four action views so their taps reach the item-child listener set on this
        // adapter.
        holder.setItemChildClickListener(R.id.action_ask);
        holder.setItemChildClickListener(R.id.action_note);
        holder.setItemChildClickListener(R.id.action_practice);
        holder.setItemChildClickListener(R.id.action_test);
        holder.setText(R.id.tv_course_name, model.getCourseName());
        GlideManager.loadImage1_1(mContext, model.getCourseCover(), holder.getImageView(R.id.iv_cover));

        // Only "RECORDED" counts as on-demand. Every other type goes through the timetable branch,
        // and a null type throws.
        if (model.getCourseType().equals("RECORDED")) {
            holder.setText(R.id.tv_time_info, "点播课程");
        } else {
            // The first and last timetable entries form a date range. One entry shows its date
            // alone, and an empty list shows the plain live label.
            if (model.getCounterTimetable().size() > 0) {
                String startTime = TimeUtil.timeFormat(model.getCounterTimetable().get(0), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");

                if (model.getCounterTimetable().size() >= 2) {
                    // The last entry is taken as the end, so a three-entry timetable shows entry 0
                    // to entry 2.
                    String endTime = TimeUtil.timeFormat(model.getCounterTimetable().get(model.getCounterTimetable().size() - 1), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
                    holder.setText(R.id.tv_time_info, startTime + "-" + endTime);
                } else {
                    holder.setText(R.id.tv_time_info, startTime);
                }
            } else {
                holder.setText(R.id.tv_time_info, "直播课程");
            }

        }
        // Each course must have a main lecturer, because a null one throws here.
        GlideManager.loadHead(mContext, model.getMainLecturerName().getAvatar(), holder.getImageView(R.id.iv_main_teacher), R.mipmap.teacher_default_img);
        holder.setText(R.id.tv_main_teacher_name, model.getMainLecturerName().getNickName());
        // When there is no counselor, the row shows the default avatar and no name, as a new row
        // does, instead of the counselor last bound to it.
        if (model.getCounselorName() != null) {
            GlideManager.loadHead(mContext, model.getCounselorName().getAvatar(), holder.getImageView(R.id.iv_other_teacher), R.mipmap.teacher_default_img);
            holder.setText(R.id.tv_other_teacher_name, model.getCounselorName().getNickName());
        } else {
            GlideManager.loadHead(mContext, null, holder.getImageView(R.id.iv_other_teacher), R.mipmap.teacher_default_img);
            holder.setText(R.id.tv_other_teacher_name, "");
        }
    }




}
