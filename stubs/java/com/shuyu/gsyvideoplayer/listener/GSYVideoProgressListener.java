// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /** progress、secProgress 为百分比，currentPosition、duration 为毫秒 */
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
