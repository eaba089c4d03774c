/*
 * Binds system messages with an unread marker, title, creation time, HTML content through
 * Html.fromHtml, and a cover image that shows only when the message has an image URL.
 */
package com.dallafen.highlevel.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.home.bean.MessageBean;

public class MessageSystemAdapter extends BGARecyclerViewAdapter<MessageBean> {
    public MessageSystemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.message_sysytem_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MessageBean model) {
        // Shown only for an isRead value of exactly "0"; every other value hides the marker.
        helper.getView(R.id.flag_read).setVisibility(model.getIsRead().equals("0")?View.VISIBLE: View.GONE);
        helper.setText(R.id.tv_title,model.getTitle());
        // Html.fromHtml turns the message markup into styled text, so tags are not displayed
        // literally.
        helper.setText(R.id.tv_content, Html.fromHtml(model.getMessageContents()));
        helper.setText(R.id.tv_time, TimeUtil.timeFormat(
                model.getCreatedDate(),"yyyy-MM-dd HH:mm:ss","yyyy年MM月dd日 HH:mm"));

        ImageView ivCover = helper.getImageView(R.id.iv_cover);
        // The cover is hidden for a null or empty URL and made visible otherwise, because a
        // recycled row may still be GONE from an earlier message.
        if(TextUtils.isEmpty(model.getImageurl())){
            ivCover.setVisibility(View.GONE);
        }else{
            ivCover.setVisibility(View.VISIBLE);
            GlideManager.loadImage4_3(mContext, model.getImageurl(), ivCover);
        }
    }
}
