/*
 * Binds teacher entries into rows of one fixed layout, loading each avatar with a default image
 * and showing the nickname. The tag text depends only on the row's position.
 */
package com.dallafen.highlevel.ui.personal.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.home.bean.TeacherBean;

public class CommentTeacherAdapter extends BGARecyclerViewAdapter<TeacherBean> {

    public CommentTeacherAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.personal_comment_teacher_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TeacherBean model) {
        // If the avatar cannot be shown, the default teacher image is passed as the fallback.
        GlideManager.loadHead(mContext, model.getAvatar(), helper.getImageView(R.id.iv_cover), R.mipmap.teacher_default_img);
        helper.setText(R.id.tv_name, model.getNickName());
        // Only position 0 gets the first tag text. Every later row gets the second, so list order
        // decides which teacher is tagged first.
        if (position == 0) helper.setText(R.id.tv_tag, "主讲老师");
        else helper.setText(R.id.tv_tag, "辅导老师");
    }

}
