package com.dallafen.highlevel.ui.tic.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 直播回放播放器: the standard player with its own type for the replay layout.
 */
public class TICVideoPlayer extends StandardGSYVideoPlayer {
    public TICVideoPlayer(Context context) {
        super(context);
    }

    /**
     * Needed when the player is inflated from XML.
     */
    public TICVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
