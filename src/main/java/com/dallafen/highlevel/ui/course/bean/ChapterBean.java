/*
 * Plain mutable holder for one chapter: an id, a name, a double price, a purchase flag and a pay
 * time. Each private field has one getter and one setter, and nothing is validated or derived.
 * Until they are set, the flag reads false and the strings read null.
 */
package com.dallafen.highlevel.ui.course.bean;

import java.io.Serializable;

/**
 * A chapter of a course; Serializable as part of ScheduleCourseBean.
 */
public class ChapterBean implements Serializable {
    private String chapterId;
    private String chapterName;
    private double counterPrice;
    /** Set by the app. */
    private boolean buy;
    /** Set by the app. */
    private String payTime;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public double getCounterPrice() {
        return counterPrice;
    }

    public void setCounterPrice(double counterPrice) {
        this.counterPrice = counterPrice;
    }

    /**
     * Returns false until setBuy(true) is called, because a boolean field defaults to false.
     */
    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
