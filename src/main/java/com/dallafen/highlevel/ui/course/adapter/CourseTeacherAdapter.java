/*
 * Lists course teachers with avatar and nickname, labelling the first row as the lead teacher and
 * every later row as an assistant teacher. The avatar loads through GlideManager with a default
 * teacher image passed in.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.home.bean.TeacherBean;

public class CourseTeacherAdapter extends BGARecyclerViewAdapter<TeacherBean> {
    public CourseTeacherAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.course_teacher_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TeacherBean model) {
        GlideManager.loadHead(mContext, model.getAvatar(), helper.getImageView(R.id.iv_cover), R.mipmap.teacher_default_img);
        helper.setText(R.id.tv_name, model.getNickName());
        // The data order sets the roles: only position 0 gets the lead label.
        if (position == 0) {
            helper.setText(R.id.tv_tag, "主讲老师");
        } else {
            helper.setText(R.id.tv_tag, "辅导老师");
        }
    }
}
