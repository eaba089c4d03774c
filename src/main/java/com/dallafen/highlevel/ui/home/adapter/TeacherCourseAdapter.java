/*
 * Fills a course card in course_item_layout from a CourseBean, showing a 4:3 cover through
 * GlideManager, the course name, one price, the series tag and a sign-up count.
 */
package com.dallafen.highlevel.ui.home.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.TimeUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.CourseBean;

public class TeacherCourseAdapter extends BGARecyclerViewAdapter<CourseBean> {
    public TeacherCourseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.course_item_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CourseBean model) {
        GlideManager.loadImage4_3(mContext, model.getCourseCover(), helper.getImageView(R.id.iv_cover));
        helper.setText(R.id.tv_title,model.getCourseName());
        // The retail price is used when it is above zero; otherwise the counter price is shown,
        // e.g. retail 0 and counter 59 displays the counter price.
        if(model.getRetailPrice()>0){
            helper.setText(R.id.tv_money,DataUtil.format2DecimalsWithout(model.getRetailPrice()+""));
        }else{
            helper.setText(R.id.tv_money,DataUtil.format2DecimalsWithout(model.getCounterPrice()+""));
        }
        helper.setText(R.id.tv_tag,model.getSeriesName());
        // The displayed count is the virtual number plus the registered number, formatted and
        // followed by the sign-up suffix.
        helper.setText(R.id.tv_person_count, TimeUtil.formatPlayCount(model.getRealVirtualNumber()+model.getRealRegisterNumber())+"人报名");
    }
}
