/*
 * Lists sections as practice or exam entries. type picks the action text and the title suffix, and
 * tv_action taps are reported through the item-child click listener.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.SectionOrderBean;

public class PracticeSectionListAdapter extends BGARecyclerViewAdapter<SectionOrderBean> {
    private int type;//0：练习题  其他：考试
    public PracticeSectionListAdapter(RecyclerView recyclerView,int type) {
        super(recyclerView, R.layout.course_section_list_item);
        this.type=type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SectionOrderBean model) {
        helper.setItemChildClickListener(R.id.tv_action);
        // Only 0 means practice. Any other type value, for example 1 or -1, gives the exam labels
        // 去考试 and 测试测评.
        if (type==0){
            helper.setText(R.id.tv_action,"去做题");
            helper.setText(R.id.tv_name, "《" + model.getThumb() + "》练习题");
        }else{
            helper.setText(R.id.tv_action,"去考试");
            helper.setText(R.id.tv_name, "《" + model.getThumb() + "》测试测评");
        }


    }
}
