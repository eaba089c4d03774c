/*
 * Binds combined-course cards in the same layout as single courses. The title is the combination
 * name, and the tag is the number of courses it contains.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.TimeUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.SeriesCourseBean;

public class SeriesCourseAdapter extends BGARecyclerViewAdapter<SeriesCourseBean> {
    public SeriesCourseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.course_item_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SeriesCourseBean model) {
        GlideManager.loadImage4_3(mContext,model.getCourseCover(),helper.getImageView(R.id.iv_cover));
        helper.setText(R.id.tv_title,model.getCombinationCourseName());
        // A retail price above zero is shown; zero or less falls back to the counter price. Both
        // are formatted by DataUtil.format2DecimalsWithout.
        if (model.getRetailPrice()>0){
            helper.setText(R.id.tv_money,DataUtil.format2DecimalsWithout(model.getRetailPrice()+""));
        }else {
            helper.setText(R.id.tv_money,DataUtil.format2DecimalsWithout(model.getCounterPrice()+""));
        }
        // The tag counts the course ids, so three ids give 3门课程联报. The id list must be non-null
        // here.
        helper.setText(R.id.tv_tag, model.getCourseId().size() + "门课程联报");
        // The sign-up count adds the virtual and registered numbers before formatting, as on
        // single-course cards.
        helper.setText(R.id.tv_person_count, TimeUtil.formatPlayCount(model.getRealVirtualNumber()+model.getRealRegisterNumber())+"人报名");

    }
}
