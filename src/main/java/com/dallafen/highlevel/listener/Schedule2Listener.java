/*
 * Three callbacks: a video by course id, intro id and time, and practice or exam by section id.
 */
package com.dallafen.highlevel.listener;

public interface Schedule2Listener {
    public void onClickToVideo(int courseId,int introId,long time);
    public void onClickToPractice(String sectionId);
    public void onClickToExam(String sectionId);
}
