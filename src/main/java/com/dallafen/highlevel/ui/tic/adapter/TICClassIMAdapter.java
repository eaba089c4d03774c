/*
 * Binds chat messages into a RecyclerView using one item layout that holds both a self-side block
 * and an others-side block. For each message, isSelf picks which block is filled with avatar,
 * nickname and text.
 */
package com.dallafen.highlevel.ui.tic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.tic.bean.TICTextMessage;

public class TICClassIMAdapter extends BGARecyclerViewAdapter<TICTextMessage> {

    public TICClassIMAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.tic_class_im_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TICTextMessage model) {
        // Both branches set the visibility of both blocks, because a recycled item may still show
        // the block from its previous message.
        if (model.isSelf()) {
            helper.getView(R.id.othersLayout).setVisibility(View.GONE);
            helper.getView(R.id.selfLayout).setVisibility(View.VISIBLE);
            GlideManager.loadHead(mContext, model.getHead(), helper.getImageView(R.id.selfAvatarIv));
            helper.getTextView(R.id.selfNameTv).setText(model.getNickname());
            helper.getTextView(R.id.selfMsgTv).setText(model.getData());
        }else {
            helper.getView(R.id.othersLayout).setVisibility(View.VISIBLE);
            helper.getView(R.id.selfLayout).setVisibility(View.GONE);
            // The avatar loads through GlideManager.loadHead into that side's own image view.
            GlideManager.loadHead(mContext, model.getHead(), helper.getImageView(R.id.othersAvatarIv));
            helper.getTextView(R.id.othersNameTv).setText(model.getNickname());
            helper.getTextView(R.id.othersMsgTv).setText(model.getData());
        }
    }
}
