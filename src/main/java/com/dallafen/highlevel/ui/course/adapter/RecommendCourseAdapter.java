/*
 * Binds course cards: a 4:3 cover loaded through GlideManager, the course name, the price, the
 * series tag and the sign-up count.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.TimeUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.CourseBean;

public class RecommendCourseAdapter extends BGARecyclerViewAdapter<CourseBean> {
    public RecommendCourseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.course_item_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CourseBean model) {
        GlideManager.loadImage4_3(mContext,model.getCourseCover(),helper.getImageView(R.id.iv_cover));
        helper.setText(R.id.tv_title,model.getCourseName());
        // The retail price is shown when it is above zero, otherwise the counter price; for
        // example, retail 0 and counter 99 shows 99. Either value goes to
        // DataUtil.format2DecimalsWithout as a string.
        if (model.getRetailPrice()>0){
            helper.setText(R.id.tv_money,DataUtil.format2DecimalsWithout(model.getRetailPrice()+""));
        }else {
            helper.setText(R.id.tv_money,DataUtil.format2DecimalsWithout(model.getCounterPrice()+""));
        }
        helper.setText(R.id.tv_tag, model.getSeriesName());
        // The count is the virtual number plus the registered number; for example, 30 + 12 passes
        // 42 to TimeUtil.formatPlayCount, and 人报名 is appended.
        helper.setText(R.id.tv_person_count, TimeUtil.formatPlayCount(model.getRealVirtualNumber()+model.getRealRegisterNumber())+"人报名");

    }
}
