package com.dallafen.highlevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.listener.VideoIconClickListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 课程视频播放器: the standard player plus the note, notice, knowledge, ask and share icons on its
 * right edge. Fullscreen keeps this same view, so the icons stay with it.
 */
public class VideoPlayer extends StandardGSYVideoPlayer {
    /**
     * Null until setIconClickListener is called, so icon clicks before then do nothing.
     */
    private VideoIconClickListener iconClickListener;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain iv_note, iv_notice, iv_more, tv_ask and tv_share, or init fails
        // on a missing view.
        return R.layout.live_video_player;
    }

    /**
     * Runs inside the super constructor, so the icons are wired before any field of this class is
     * set; the listener is read at click time.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        ImageView ivNote = findViewById(R.id.iv_note);
        ImageView ivNotice = findViewById(R.id.iv_notice);
        ImageView ivMore = findViewById(R.id.iv_more);
        // Each popup call receives the icon that was tapped; ask and share receive no view.
        ivNote.setOnClickListener(v -> {
            if (iconClickListener != null) {
                iconClickListener.showNotePop(ivNote);
            }
        });
        ivNotice.setOnClickListener(v -> {
            if (iconClickListener != null) {
                iconClickListener.showNoticePop(ivNotice);
            }
        });
        ivMore.setOnClickListener(v -> {
            if (iconClickListener != null) {
                iconClickListener.showMorePop(ivMore);
            }
        });
        findViewById(R.id.tv_ask).setOnClickListener(v -> {
            if (iconClickListener != null) {
                iconClickListener.goToAsk();
            }
        });
        findViewById(R.id.tv_share).setOnClickListener(v -> {
            if (iconClickListener != null) {
                iconClickListener.showSharePop();
            }
        });
    }

    /**
     * May be called at any time, and with null, since the icons read the field only when clicked.
     */
    public void setIconClickListener(VideoIconClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
    }
}
