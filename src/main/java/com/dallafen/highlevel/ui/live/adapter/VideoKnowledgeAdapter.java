/*
 * Fills each knowledge-point row of a recycler list with the point's text and with its time, which
 * TimeUtil.timeToText turns into display text.
 */
package com.dallafen.highlevel.ui.live.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.TimeUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.SectionBean;

public class VideoKnowledgeAdapter extends BGARecyclerViewAdapter<SectionBean.KnowledgeBean> {

    public VideoKnowledgeAdapter(RecyclerView recyclerView) {
        // Every row uses the live_knowledge_item layout, which must contain tv_name and tv_time.
        super(recyclerView,R.layout.live_knowledge_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SectionBean.KnowledgeBean model) {
        helper.setText(R.id.tv_name,model.getContent());
        helper.setText(R.id.tv_time, TimeUtil.timeToText(model.getTime()));
    }
}
