/*
 * Binds question rows: the asker's avatar, name, text, points and time, the reply target's avatar
 * and name, and the first teacher answer when there is one. setType(1) limits the list to a
 * two-row preview. Any other type shows every item.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.AsklistBean;
import com.dallafen.highlevel.ui.course.bean.TeacherAnswerBean;

import java.util.List;

public class AskListAdapter extends BGARecyclerViewAdapter<AsklistBean> {
    /**
     * Defaults to 0, which shows all items.
     */
    private int type;

    public AskListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.course_ask_list_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, AsklistBean model) {
        LinearLayout layout_teacher = holder.getView(R.id.layout_teacher);
        // Each item must carry user details, because a null value here throws.
        GlideManager.loadHead(mContext, model.getUserDetails().getAvatar(), holder.getImageView(R.id.iv_user));
        holder.setText(R.id.tv_user_name, model.getUserDetails().getNickName());
        holder.setText(R.id.tv_ask_content, model.getContent());
        holder.setText(R.id.tv_score, model.getIntegral() + "");
        // Converts the stored time from "yyyy-MM-dd HH:mm:ss" to "yyyy.MM.dd HH:mm", which drops
        // the seconds and changes the separators.
        holder.setText(R.id.tv_ask_time, TimeUtil.timeFormat(model.getCreatedDate(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm"));

        // When there is no reply target, the teacher block shows the default avatar and no name
        // instead of the teacher last bound to it.
        if(model.getReplyToDetail()!=null){
            GlideManager.loadHead(mContext, model.getReplyToDetail().getAvatar(), holder.getImageView(R.id.iv_teacher),R.mipmap.teacher_default_img);
            holder.setText(R.id.tv_teacher_name, model.getReplyToDetail().getNickName());
        }else {
            GlideManager.loadHead(mContext, null, holder.getImageView(R.id.iv_teacher),R.mipmap.teacher_default_img);
            holder.setText(R.id.tv_teacher_name, "");
        }

        List<TeacherAnswerBean> answerBeans = model.getAnswer();

        // Only the first answer is shown. With a null or empty list the whole teacher block is
        // hidden, including the name set above.
        if (answerBeans != null && answerBeans.size() > 0) {
            layout_teacher.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_answer_content, answerBeans.get(0).getContent());
            holder.setText(R.id.tv_answer_time, TimeUtil.timeFormat(answerBeans.get(0).getCreatedDate(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm"));
        } else {
            layout_teacher.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {

        int count;


        // In preview mode, 5 items give a count of 2 and 1 item gives a count of 1.
        if(type == 1){
            if (mData.size()<2){
                count = mData.size();
            }else {
                count = 2;
            }
        }else {
            // Other types use the base adapter's count.
            count = super.getItemCount();
        }

        return count;
    }

    /**
     * Changing the type does not notify the adapter, so the caller must refresh the list to see
     * the new count.
     */
    public void setType(int type) {
        this.type = type;
    }
}
