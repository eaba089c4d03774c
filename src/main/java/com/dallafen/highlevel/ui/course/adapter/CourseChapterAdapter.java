/*
 * Binds the sections of one chapter with a single action button whose text and style depend on
 * video type, purchase and live status. Taps go to a ScheduleListener with the chapter index given
 * at construction, the row position and a preview time. mPosition highlights the current section
 * in on-demand mode.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.ClickManager;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.listener.ScheduleListener;
import com.dallafen.highlevel.ui.course.bean.SectionBean;

public class CourseChapterAdapter extends BGARecyclerViewAdapter<SectionBean> {
    /**
     * Zero-based chapter index, used for the title number and in callbacks.
     */
    private int parentPosition;
    private ScheduleListener scheduleListener;
    private int mPosition = -1;
    private int state;
    /**
     * 0 selects on-demand layout. Any other value is treated as live.
     */
    private int videoType;

    public CourseChapterAdapter(RecyclerView recyclerView, int parentPosition, ScheduleListener scheduleListener) {
        super(recyclerView, R.layout.course_schedule_chapter_item);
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
        // parentPosition 0 and position 4 give "1-5   " followed by the name, because the int sum
        // runs before the string join.
        holder.setText(R.id.tv_title, parentPosition + 1 + "-" + (position + 1) + "   " + model.getSectionName());
        holder.setText(R.id.tv_time, videoType == 0 ? "点播课程" : "直播 | " + model.getLiveTime());

        TextView tv_action = holder.getTextView(R.id.tv_action);
        if (videoType == 0) {
            //点播课程
            if (model.isBuy()) {
                tv_action.setText("观看");
                // A bought row's title takes the main color only while this row is the current
                // position.
                holder.setTextColor(R.id.tv_title, mPosition == position ? ContextCompat.getColor(mContext, R.color.text_main_color) : ContextCompat.getColor(mContext, R.color.text_common_black));
                tv_action.setBackgroundResource(R.drawable.rec_gray_99);
                tv_action.setTextColor(ContextCompat.getColor(mContext, R.color.text_common_black));
            } else {
                tv_action.setText("试看");
                // 0 means no trial is offered, so the title is never highlighted and the button is
                // drawn light gray.
                if (model.getPreviewTime()==0) {
                    holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.text_common_black));
                    tv_action.setBackgroundResource(R.drawable.rec_gray_light_99);
                    tv_action.setTextColor(ContextCompat.getColor(mContext, R.color.text_common_gray_light));

                } else {
                    holder.setTextColor(R.id.tv_title, mPosition == position ? ContextCompat.getColor(mContext, R.color.text_main_color) : ContextCompat.getColor(mContext, R.color.text_common_black));
                    tv_action.setBackgroundResource(R.drawable.rec_gray_99);
                    tv_action.setTextColor(ContextCompat.getColor(mContext, R.color.text_common_black));
                }
            }
        } else {// 直播课程


            // Live titles are never highlighted, whatever mPosition is.
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.text_common_black));
            // Statuses 0 to 3 each set their own label and style. Any other value leaves the
            // button as the recycled view last had it.
            if (model.getLiveStatus() == 0) {
                //未开播
                tv_action.setBackgroundResource(R.drawable.rec_gray_99);
                tv_action.setTextColor(ContextCompat.getColor(mContext, R.color.text_common_gray_light));
                tv_action.setText("未开播");

            } else if (model.getLiveStatus() == 1) {
                //直播中
                tv_action.setBackgroundResource(R.drawable.rec_light_green_r99);
                tv_action.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv_action.setText("直播中");
            } else if (model.getLiveStatus() == 2) {
                //已结束
                tv_action.setBackgroundResource(R.drawable.rec_gray_99);
                tv_action.setTextColor(ContextCompat.getColor(mContext, R.color.text_common_gray_light));
                tv_action.setText("已结束");
            }else if (model.getLiveStatus() == 3) {
                //回看
                tv_action.setBackgroundResource(R.drawable.rec_gray_99);
                tv_action.setTextColor(ContextCompat.getColor(mContext, R.color.text_common_gray_light));
                tv_action.setText("回看");
            }
        }


        // The callback ignores live status. A bought section sends -1 and any other section sends
        // its preview time, which may be 0.
        ClickManager.getInstance().singleClick(tv_action, () -> {
            if (model.isBuy()) {
                scheduleListener.onClickToVideo(parentPosition, position, -1);
            } else {
                scheduleListener.onClickToVideo(parentPosition, position, model.getPreviewTime());
            }

        });
    }


}
