/*
 * Binds order messages, showing an unread marker, the title, the plain-text content and the
 * creation time rewritten into a display format.
 */
package com.dallafen.highlevel.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.TimeUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.home.bean.MessageBean;

public class MessageOrderAdapter extends BGARecyclerViewAdapter<MessageBean> {
    public MessageOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.message_order_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MessageBean model) {
        // The marker is visible only when isRead equals exactly "0"; any other value hides it.
        helper.getView(R.id.flag_read).setVisibility(model.getIsRead().equals("0")?View.VISIBLE:View.GONE);
        helper.setText(R.id.tv_title,model.getTitle());
        helper.setText(R.id.tv_content,model.getMessageContents());
        // createdDate is passed along with the source pattern it is stored in and a target pattern
        // that keeps only the date, hours and minutes.
        helper.setText(R.id.tv_time, TimeUtil.timeFormat(
                model.getCreatedDate(),"yyyy-MM-dd HH:mm:ss","yyyy年MM月dd日 HH:mm"));
    }
}
