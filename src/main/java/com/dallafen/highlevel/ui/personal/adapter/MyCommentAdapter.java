/*
 * Shows a user's course comments in two layouts, picked per row by whether the comment content is
 * null. getItemViewType and fillData use the same null test, so the views that fillData looks up
 * always exist in the inflated layout. Rows with no comment show course info: a time line worked
 * out from the course type and timetable, plus the main lecturer and an optional counselor.
 * Commented rows show the commenting user, the star rating, the text, and the date with an
 * optional topic course name.
 */
package com.dallafen.highlevel.ui.personal.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.github.ornolfr.ratingview.RatingView;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.personal.bean.MyCommentBean;

public class MyCommentAdapter extends BGARecyclerViewAdapter<MyCommentBean> {
    public MyCommentAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.get(position).getContent() != null) {
            return R.layout.personal_comment_item_commented;
        }
        return R.layout.personal_comment_item_uncomment;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MyCommentBean model) {
        // The same criterion as getItemViewType: a null content means the course-info layout is
        // bound; otherwise the commented layout's user, rating and content views are used.
        if (mData.get(position).getContent() == null) {
            helper.setText(R.id.tv_course_name, model.getCourseName());
            // Checking RECORDED first means a recorded course shows the fixed on-demand label even
            // if it has timetable entries. The course detail and its type must be non-null here.
            if (model.getCourseDetail().getCourseType().equals("RECORDED")) {
                helper.setText(R.id.tv_time_info, "点播课程");
            } else if (model.getCourseDetail().getCounterTimetable().size() > 0) {
                String startTime = TimeUtil.timeFormat(model.getCourseDetail().getCounterTimetable().get(0),"yyyy-MM-dd HH:mm:ss","yyyy.MM.dd");
                if (model.getCourseDetail().getCounterTimetable().size() >= 2){
                    String endTime = TimeUtil.timeFormat(model.getCourseDetail().getCounterTimetable().get(model.getCourseDetail().getCounterTimetable().size()-1),"yyyy-MM-dd HH:mm:ss","yyyy.MM.dd");
                    helper.setText(R.id.tv_time_info,startTime + "-" +endTime);
                }else{
                    helper.setText(R.id.tv_time_info,startTime);
                }
            } else {
                helper.setText(R.id.tv_time_info,"直播课程");
            }
            // The main lecturer is read with no null check, so every uncommented row needs one.
            GlideManager.loadHead(mContext, model.getCourseDetail().getMainLecturerName().getAvatar(), helper.getImageView(R.id.iv_main_teacher), R.mipmap.teacher_default_img);
            helper.setText(R.id.tv_main_teacher_name, model.getCourseDetail().getMainLecturerName().getNickName());
            // The tutor views are reset when there is no counselor, so a recycled row does not keep
            // the previous row's tutor.
            if (model.getCourseDetail().getCounselorName()!=null){
                GlideManager.loadHead(mContext, model.getCourseDetail().getCounselorName().getAvatar(), helper.getImageView(R.id.iv_other_teacher), R.mipmap.teacher_default_img);
                helper.setText(R.id.tv_other_teacher_name, model.getCourseDetail().getCounselorName().getNickName());
            } else {
                GlideManager.loadHead(mContext, null, helper.getImageView(R.id.iv_other_teacher), R.mipmap.teacher_default_img);
                helper.setText(R.id.tv_other_teacher_name, "");
            }
        } else {
            // This overload passes no default image, unlike the teacher avatars.
            GlideManager.loadHead(mContext, model.getUserDetails().getAvatar(), helper.getImageView(R.id.iv_user));
            helper.setText(R.id.tv_user_name, model.getUserDetails().getNickName());
            // Taps on the change-comment view go to the adapter's item-child click listener, where
            // the caller handles the edit.
            helper.setItemChildClickListener(R.id.action_change_comment);
            RatingView ratingView = helper.getView(R.id.rating_view);
            helper.setText(R.id.tv_content, model.getContent());
            // The star value arrives as a string and must parse as a float, e.g. "4.5" gives a 4.5
            // rating.
            ratingView.setRating(Float.parseFloat(model.getStar()));
            if (model.getTopicDetail() != null) {
                // When there is a topic, three spaces separate the date from its course name.
                helper.setText(R.id.tv_date_info, model.getCreatedDate() + "   " + model.getTopicDetail().getCourseName());
            } else {
                helper.setText(R.id.tv_date_info, model.getCreatedDate());
            }
        }
    }

}
