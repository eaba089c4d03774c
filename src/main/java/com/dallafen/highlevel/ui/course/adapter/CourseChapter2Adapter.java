/*
 * Binds the sections of one chapter. Each row has a numbered title, an on-demand or live label,
 * and buttons whose look depends on purchase and preview state. Clicks go to a Schedule2Listener
 * together with the chapter index given at construction and the row position. The caller sets
 * videoType, and mPosition to highlight the current section.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.ClickManager;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.listener.Schedule2Listener;
import com.dallafen.highlevel.ui.course.bean.SectionBean;

public class CourseChapter2Adapter extends BGARecyclerViewAdapter<SectionBean> {
    /**
     * Zero-based chapter index. It is used both for the title number and in listener callbacks.
     */
    private int parentPosition;
    private Schedule2Listener scheduleListener;
    private int mPosition = -1;
    private int state;
    /**
     * 0 selects on-demand layout. Any other value selects live layout.
     */
    private int videoType;

    public CourseChapter2Adapter(RecyclerView recyclerView, int parentPosition, Schedule2Listener scheduleListener) {
        super(recyclerView, R.layout.course_schedule_chapter_item_2);
        this.parentPosition = parentPosition;
        this.scheduleListener = scheduleListener;
    }


    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }


    public void setVideoType(int type) {
        this.videoType = type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, final int position, SectionBean model) {
        // The int additions run before the string join, so parentPosition 1 and position 2 give
        // "2-3   " followed by the section name.
        holder.setText(R.id.tv_title, parentPosition + 1 + "-" + (position + 1) + "   " + model.getSectionName());
        holder.setText(R.id.tv_time, videoType == 0 ? "点播课程" : "直播 | " + model.getLiveTime());

        LinearLayout linearLayout = holder.getView(R.id.layout_is_buy);
        TextView tv_action = holder.getTextView(R.id.tv_action);
        TextView tv_action_right = holder.getTextView(R.id.tv_action_right);
        TextView tv_practice = holder.getTextView(R.id.tv_practice);
        TextView tv_exam = holder.getTextView(R.id.tv_exam);
        if (videoType == 0) {
            //点播课程
            if (model.isBuy()) {
                linearLayout.setVisibility(View.VISIBLE);
                tv_action_right.setVisibility(View.GONE);
                tv_action.setText("观看");
                holder.setTextColor(R.id.tv_title, mPosition == position ? ContextCompat.getColor(mContext, R.color.text_main_color) : ContextCompat.getColor(mContext, R.color.text_common_black));
                tv_action.setBackgroundResource(R.drawable.rec_gray_99);
                tv_action.setTextColor(ContextCompat.getColor(mContext, R.color.text_common_black));
            } else {
                linearLayout.setVisibility(View.GONE);
                tv_action_right.setVisibility(View.VISIBLE);
                tv_action_right.setText("试看");
                // A preview time of 0 means there is no trial. The button is drawn light gray, and
                // the title is never highlighted even when the row is current.
                if (model.getPreviewTime() == 0) {
                    holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.text_common_black));
                    tv_action_right.setBackgroundResource(R.drawable.rec_gray_light_99);
                    tv_action_right.setTextColor(ContextCompat.getColor(mContext, R.color.text_common_gray_light));

                } else {
                    holder.setTextColor(R.id.tv_title, mPosition == position ? ContextCompat.getColor(mContext, R.color.text_main_color) : ContextCompat.getColor(mContext, R.color.text_common_black));
                    tv_action_right.setBackgroundResource(R.drawable.rec_gray_99);
                    tv_action_right.setTextColor(ContextCompat.getColor(mContext, R.color.text_common_black));
                }
            }
        } else {// 直播课程
            // Every live section gets the same not-started label and gray style. Live status is
            // not read here.
            linearLayout.setVisibility(View.GONE);
            tv_action_right.setVisibility(View.VISIBLE);
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.text_common_black));
            tv_action_right.setBackgroundResource(R.drawable.rec_gray_99);
            tv_action_right.setTextColor(ContextCompat.getColor(mContext, R.color.text_common_gray_light));
            tv_action_right.setText("未开播");
        }


        // -1 as the preview time marks a full watch of a bought section.
        ClickManager.getInstance().singleClick(tv_action, () -> {
                scheduleListener.onClickToVideo(parentPosition, position, -1);
        });
        // The preview time is passed even when it is 0, so the listener must handle a section that
        // has no trial.
        ClickManager.getInstance().singleClick(tv_action_right, () -> {
                scheduleListener.onClickToVideo(parentPosition, position, model.getPreviewTime());
        });

        // The practice and exam actions report the section id instead of positions.
        ClickManager.getInstance().singleClick(tv_practice, () -> {
                scheduleListener.onClickToPractice(model.getSectionId());
        });
        ClickManager.getInstance().singleClick(tv_exam, () -> {
                scheduleListener.onClickToExam(model.getSectionId());
        });

    }


}
