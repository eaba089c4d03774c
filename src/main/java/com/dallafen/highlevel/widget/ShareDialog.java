/*
 * Presents four share targets in a bottom sheet and forwards the chosen one to a ShareListener.
 * Each target view calls its own listener method (onWxCircle, onWxFriend, onQQFriend or onQQZone)
 * and then dismisses the sheet. tv_close dismisses without calling the listener.
 */
package com.dallafen.highlevel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.listener.ShareListener;

public class ShareDialog extends BottomSheetDialog {


    private ShareListener shareListener;


    /**
     * shareListener must be non-null before any tap, because every share view calls it without a
     * check.
     */
    public ShareDialog(@NonNull Context context, ShareListener shareListener) {
        super(context);
        this.shareListener = shareListener;
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.common_share_dialog, null, false);
        TextView share_wx_circle = rootView.findViewById(R.id.share_wx_circle);
        TextView share_wx_friend = rootView.findViewById(R.id.share_wx_friend);
        TextView share_qq_friend = rootView.findViewById(R.id.share_qq_friend);
        TextView share_qq_zone = rootView.findViewById(R.id.share_qq_zone);
        TextView tv_close = rootView.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(v -> dismiss());
        // The listener runs before dismiss, so it is invoked while the sheet is still showing. The
        // other three share views follow the same order.
        share_wx_circle.setOnClickListener(v -> {
            shareListener.onWxCircle();
            dismiss();
        });

        share_wx_friend.setOnClickListener(v -> {
            shareListener.onWxFriend();
            dismiss();
        });

        share_qq_friend.setOnClickListener(v -> {
            shareListener.onQQFriend();
            dismiss();
        });

        share_qq_zone.setOnClickListener(v -> {
            shareListener.onQQZone();
            dismiss();
        });
        setContentView(rootView);
    }


}
