/*
 * Builds the course schedule as a list of chapters, each row owning a nested RecyclerView of its
 * sections run by a CourseChapter2Adapter. The list shows two chapters until opened. setmPosition
 * records the current chapter and section and redraws. fillData then passes the section index only
 * to the nested adapter of that chapter, while the video type and the Schedule2Listener go to
 * every nested adapter.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.Num2CN;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.listener.Schedule2Listener;
import com.dallafen.highlevel.ui.course.bean.ScheduleCourseBean;

public class CourseSchedule2Adapter extends BGARecyclerViewAdapter<ScheduleCourseBean> {

    private boolean isOpen;
    /**
     * -1 means no current chapter, so no nested adapter receives a section position.
     */
    private int parentPosition = -1;
    private int childPosition = -1;
    private Schedule2Listener scheduleListener;
    private int videoType;

    public CourseSchedule2Adapter(RecyclerView recyclerView, Schedule2Listener scheduleListener) {
        super(recyclerView, R.layout.course_schedule_item);
        this.scheduleListener = scheduleListener;
    }

    public void setmPosition(int parentPosition, int childPosition) {
        this.parentPosition = parentPosition;
        this.childPosition = childPosition;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw, so the new type reaches nested adapters only at their next bind.
     */
    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setOpen(boolean open) {
        isOpen = open;
        notifyDataSetChanged();
    }

    public boolean isOpen() {
        return isOpen;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ScheduleCourseBean model) {
        // The title uses the one-based chapter number passed through Num2CN's cvt (position 0
        // becomes chapter 1), followed by the chapter name.
        helper.setText(R.id.tv_title, "第" + new Num2CN().cvt(position + 1, true) + "章   " + model.getChapter().getChapterName());
        RecyclerView recyclerView = helper.getView(R.id.item_recycler);
        CourseChapter2Adapter courseChapterAdapter = new CourseChapter2Adapter(recyclerView, position, scheduleListener);
        courseChapterAdapter.setVideoType(videoType);
        // A recycled row keeps its inner RecyclerView's decorations, so the divider is added only
        // when none exist. This stops dividers stacking on each rebind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(
                    BGADivider.newShapeDivider()
                            .setSizeDp(1)
                            .setColor(ContextCompat.getColor(mContext, R.color.dividerCommon), true));
        }
        recyclerView.setAdapter(courseChapterAdapter);
        // The nested adapter is created fresh on each bind, so its data and current section are
        // set after it is attached.
        courseChapterAdapter.setData(model.getListSection());
        if (position == parentPosition) {
            courseChapterAdapter.setmPosition(childPosition);
        }
    }

    /**
     * When collapsed the count is min(size, 2), so six chapters show two. When open, all six show.
     */
    @Override
    public int getItemCount() {
        int count;
        if (isOpen) {
            count = mData.size();
        } else {
            if (mData.size() <= 2) {
                count = mData.size();
            } else {
                count = 2;
            }
        }
        return count;
    }
}
