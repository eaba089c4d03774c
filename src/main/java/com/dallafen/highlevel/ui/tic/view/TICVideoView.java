/*
 * Wraps a TXCloudVideoView and a placeholder image in a frame whose height is always nine
 * sixteenths of its width. setUserId shows the video view only when an id is given, and
 * setEmptyImg loads the placeholder picture. getVideo exposes the inner video view to callers.
 */
package com.dallafen.highlevel.ui.tic.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.common.manager.GlideManager;
import com.dallafen.highlevel.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TICVideoView extends FrameLayout {

    @BindView(R.id.videoView)
    TXCloudVideoView videoView;
    @BindView(R.id.emptyView)
    ImageView emptyView;

    public TICVideoView(@NonNull Context context) {
        this(context, null);
    }

    public TICVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TICVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this frame before binding, so the bound fields are set once
        // the constructor returns.
        inflate(getContext(), R.layout.tic_video_view, this);
        ButterKnife.bind(this);
    }

    public void setUserId(String id) {
        // An empty or null id hides the video view, but the id is still passed on to it.
        if (TextUtils.isEmpty(id)) {
            videoView.setVisibility(View.GONE);
        } else {
            videoView.setVisibility(View.VISIBLE);
        }
        videoView.setUserId(id);
    }

    public void setEmptyImg(String imgUrl) {
        GlideManager.loadImage16_9(getContext(), imgUrl, emptyView);
    }

    public TXCloudVideoView getVideo() {
        return videoView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the given width is used: a width of 1600 pixels forces the height to exactly 900.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = width * 9 / 16;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
