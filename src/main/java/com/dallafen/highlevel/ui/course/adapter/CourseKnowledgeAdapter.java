/*
 * Lists a section's knowledge points, each with its content and a formatted time, collapsed to the
 * first three rows until opened. setOpen flips the mode and redraws. getItemCount applies the cap,
 * so the data itself is never trimmed.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.TimeUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.SectionBean;

public class CourseKnowledgeAdapter extends BGARecyclerViewAdapter<SectionBean.KnowledgeBean> {
    private boolean isOpen;

    public void setOpen(boolean open) {
        isOpen = open;
        notifyDataSetChanged();
    }

    public boolean isOpen() {
        return isOpen;
    }


    public CourseKnowledgeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.course_knowledge_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SectionBean.KnowledgeBean model) {
        helper.setText(R.id.tv_name, model.getContent());
        helper.setText(R.id.tv_time, TimeUtil.timeToText(model.getTime()));
    }

    /**
     * When collapsed the count is min(size, 3): five points show three, two points show two. When
     * open, all five show.
     */
    @Override
    public int getItemCount() {
        int count;
        if (isOpen) {
            count = mData.size();
        } else {
            if (mData.size() <= 3) {
                count = mData.size();
            } else {
                count = 3;
            }
        }
        return count;
    }
}
