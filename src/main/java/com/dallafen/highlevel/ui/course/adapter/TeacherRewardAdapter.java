/*
 * Lists rewards. Each row shows the amount after a ¥ sign, plus the avatar and nickname from the
 * reward's nested user info.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.RewardBean;

public class TeacherRewardAdapter extends BGARecyclerViewAdapter<RewardBean> {
    public TeacherRewardAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.course_teacher_reward_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RewardBean model) {
        // The amount is joined to ¥ by string concatenation with no rounding or formatting, so 5
        // gives ¥5.
        helper.setText(R.id.tv_money, "¥"+ model.getAmount());
        // getUserInfo() must return non-null, because both the avatar and the nickname are read
        // from it.
        GlideManager.loadHead(mContext,model.getUserInfo().getAvatar(),helper.getImageView(R.id.iv_head));
        helper.setText(R.id.tv_name,model.getUserInfo().getNickName());

    }
}
