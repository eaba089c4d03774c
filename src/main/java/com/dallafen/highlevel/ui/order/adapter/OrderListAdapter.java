/*
 * Binds each OrderBean to an order-list row. A row takes one of two shapes: when the order carries
 * a course detail it shows the cover, a schedule line and two teacher slots; otherwise it hides
 * the teacher block and shows the series cover. The action button is styled from the pay-status
 * string. A tap on it is forwarded to the OrderCourseClickListener given at construction, along
 * with the cover view and the row position.
 */
package com.dallafen.highlevel.ui.order.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.TimeUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.listener.OrderCourseClickListener;
import com.dallafen.highlevel.ui.course.bean.SeriesCourseBean;
import com.dallafen.highlevel.ui.order.bean.OrderBean;

public class OrderListAdapter extends BGARecyclerViewAdapter<OrderBean> {
    /**
     * Supplied by the hosting screen and called on every action-button tap.
     */
    private OrderCourseClickListener clickListener;

    public OrderListAdapter(RecyclerView recyclerView, OrderCourseClickListener clickListener) {
        super(recyclerView, R.layout.order_list_item_layout);
        this.clickListener = clickListener;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OrderBean model) {
        LinearLayout layout_teacher = helper.getView(R.id.layout_teacher);

        helper.setText(R.id.tv_course_name, model.getCourseName());
        // The numeric price becomes a string by concatenation with an empty string, and DataUtil
        // then formats it to two decimal places.
        helper.setText(R.id.tv_price, DataUtil.format2Decimals(model.getOrderPrice() + ""));

        // A non-null course detail marks a single-course order; the else branch treats the order
        // as a series course built from the combination course.
        if (model.getCourseDetail() != null) {
            layout_teacher.setVisibility(View.VISIBLE);


            GlideManager.loadImage1_1(mContext, model.getCourseDetail().getCourseCover(), helper.getImageView(R.id.iv_cover));


            if (model.getCourseDetail().getCourseType().equals("RECORDED")) {
                helper.setText(R.id.tv_time_info, "点播课程");
            } else {
                // Scheduled courses show a range from the first and last timetable entries, each
                // reparsed from yyyy-MM-dd HH:mm:ss into yyyy.MM.dd. With one entry only the start
                // date appears, and an empty timetable falls back to the live-course label.
                if (model.getCourseDetail().getCounterTimetable().size() > 0) {

                    String startTime = TimeUtil.timeFormat(model.getCourseDetail().getCounterTimetable().get(0), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");

                    if (model.getCourseDetail().getCounterTimetable().size() >= 2) {
                        String endTime = TimeUtil.timeFormat(model.getCourseDetail().getCounterTimetable().get(model.getCourseDetail().getCounterTimetable().size() - 1), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
                        helper.setText(R.id.tv_time_info, startTime + "-" + endTime);
                    } else {
                        helper.setText(R.id.tv_time_info, startTime);
                    }

                } else {
                    helper.setText(R.id.tv_time_info, "直播课程");
                }
            }


            // The main lecturer fills the first teacher slot, and the default teacher image is
            // passed to the loader.
            GlideManager.loadHead(mContext, model.getCourseDetail().getMainLecturerName().getAvatar(), helper.getImageView(R.id.iv_main_teacher), R.mipmap.teacher_default_img);
            helper.setText(R.id.tv_main_teacher_name, model.getCourseDetail().getMainLecturerName().getNickName());

            // Without a counselor the other-teacher views are reset, so a recycled row does not
            // show the previous order's counselor.
            if (model.getCourseDetail().getCounselorName() != null) {
                GlideManager.loadHead(mContext, model.getCourseDetail().getCounselorName().getAvatar(), helper.getImageView(R.id.iv_other_teacher), R.mipmap.teacher_default_img);
                helper.setText(R.id.tv_other_teacher_name, model.getCourseDetail().getCounselorName().getNickName());
            } else {
                GlideManager.loadHead(mContext, null, helper.getImageView(R.id.iv_other_teacher), R.mipmap.teacher_default_img);
                helper.setText(R.id.tv_other_teacher_name, "");
            }

        } else {
            // Series orders have no teacher block, so it is hidden and the time slot shows the
            // series label.
            layout_teacher.setVisibility(View.GONE);
            helper.setText(R.id.tv_time_info, "系列课程");

            SeriesCourseBean seriesCourseBean = model.getCombinationCourse();
            // Without a combination course the cover is loaded from a null source rather than left
            // as it was.
            if (seriesCourseBean == null) {
                GlideManager.loadImage1_1(mContext, null, helper.getImageView(R.id.iv_cover));
            } else {
                GlideManager.loadImage1_1(mContext, model.getCombinationCourse().getCourseCover(), helper.getImageView(R.id.iv_cover));
            }

        }

        TextView tv_action = helper.getTextView(R.id.tv_action);
        // Only SUCCESS and SHUT_DOWN restyle the button: paid gets a grey label and background,
        // and shut-down gets a black re-purchase label.
        if (model.getPayStatus().equals("SUCCESS")) {
            tv_action.setText("已支付");
            tv_action.setBackgroundResource(R.drawable.rec_gray_light_99);
            tv_action.setTextColor(ContextCompat.getColor(mContext, R.color.text_common_gray_light));
        } else if (model.getPayStatus().equals("SHUT_DOWN")) {
            tv_action.setText("重新购买");
            tv_action.setBackgroundResource(R.drawable.rec_black_99);
            tv_action.setTextColor(ContextCompat.getColor(mContext, R.color.text_common_black));
        }

        // The listener receives the row's cover ImageView as the transition view, plus the
        // position captured when this row was bound.
        tv_action.setOnClickListener(v -> {
            ImageView transitionView = helper.getImageView(R.id.iv_cover);
            clickListener.onItemClick(transitionView, position);
        });


    }

}
