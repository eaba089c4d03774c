/*
 * Lists notes. Each row shows a user's avatar and nickname with the note text, the note name and
 * the last-modified time, and reports detail, edit and delete taps through item-child clicks.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.course.bean.NoteBean;
import com.dallafen.highlevel.ui.user.bean.UserBean;

public class NoteListAdapter extends BGARecyclerViewAdapter<NoteBean> {
    /**
     * Read once in the constructor, so every row shows the same avatar and nickname. A later
     * change to the stored user info appears only in a newly built adapter.
     */
    private final UserBean userBean;
    public NoteListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.course_note_list_item);
        userBean = UserInfoUtils.getUserInfo(mContext);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, NoteBean model) {
        helper.setItemChildClickListener(R.id.action_detail);
        helper.setItemChildClickListener(R.id.action_edit);
        // The owner's item-child listener tells detail, edit and delete apart by view id.
        helper.setItemChildClickListener(R.id.action_delete);

        GlideManager.loadHead(mContext,userBean.getAvatar(),helper.getImageView(R.id.iv_user));
        helper.setText(R.id.tv_user_name,userBean.getNickName());
        helper.setText(R.id.tv_note_content,model.getNoteDetails());
        // The note name and the reformatted time are joined by three spaces. TimeUtil.timeFormat
        // gets the date with the patterns yyyy-MM-dd HH:mm:ss and yyyy.MM.dd HH:mm.
        helper.setText(R.id.tv_note_info,model.getClassNotesName()+"   "+TimeUtil.timeFormat(model.getLastModifiedDate(),"yyyy-MM-dd HH:mm:ss","yyyy.MM.dd HH:mm"));
    }
}
