/*
 * Binds a teacher card with the avatar loaded through GlideManager (a gray default image is passed
 * along), the nickname, the introduction and a role tag image chosen from the role name.
 */
package com.dallafen.highlevel.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.home.bean.TeacherBean;

public class TeacherAdapter extends BGARecyclerViewAdapter<TeacherBean> {
    public TeacherAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.home_teacher_item_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TeacherBean model) {
        
        // R.mipmap.teacher_default_img_gray is handed to loadHead as the default image for this
        // avatar.
        GlideManager.loadHead(mContext, model.getAvatar(), helper.getImageView(R.id.iv_cover),R.mipmap.teacher_default_img_gray);

        helper.setText(R.id.tv_teacher_name,model.getNickName());

        helper.setText(R.id.tv_teacher_info,model.getIntroduction());
        ImageView ivTag = helper.getImageView(R.id.iv_tag);
        // The tag is reset to the other-teacher image before the switch, so a recycled view never
        // keeps an earlier teacher's tag when no case matches.
        ivTag.setImageResource(R.mipmap.img_tag_teacher_other);
        // A missing role name is switched on as "null", which no case matches.
        switch (String.valueOf(model.getRoleName())){
            // Role names are matched exactly. The second case sets the same image as the reset, so
            // that role and any unmatched string both end with the other-teacher tag.
            case   "主讲老师":
                ivTag.setImageResource(R.mipmap.img_tag_teacher_main);
                break;
            case   "辅导老师":
                ivTag.setImageResource(R.mipmap.img_tag_teacher_other);
                break;
            case   "答疑老师":
                ivTag.setImageResource(R.mipmap.img_tag_teacher_answer);
                break;
        }
    }
}
