/*
 * Single callback that opens a video from course id, intro id and time.
 */
package com.dallafen.highlevel.listener;

public interface ScheduleListener {
    public void onClickToVideo(int courseId,int introId,long time);
}
