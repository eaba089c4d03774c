/*
 * Describes one lesson: numeric and string ids, name, cover, price, trial length, video paths,
 * live time and status, announcement, knowledge entries, required questions and courseware, plus
 * purchase state, pay time and chapter number. Every field has a plain getter and setter, and
 * nothing is derived or checked. Both nested types, KnowledgeBean and MustQuestionBean, are
 * Serializable, so a section holding those lists can still be written out.
 */
package com.dallafen.highlevel.ui.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A section (lesson) of a chapter; Serializable, it travels in Intents and inside
 * ScheduleCourseBean.
 */
public class SectionBean implements Serializable {
    /** Numeric id, used as the live classroom number. */
    private int id;
    private String sectionId;
    private String sectionName;
    private String sectionCover;
    private double counterPrice;
    /** Trial seconds of a section not bought; 0 means no trial. */
    private long previewTime;
    /** Path under the media base URL. */
    private String sectionVideoSliceUrl;
    private String recordurl;
    private String liveTime;
    /** 0 not started, 1 live, 2 ended, 3 replay. */
    private int liveStatus;
    private String announcement;
    private List<KnowledgeBean> knowledge;
    private List<MustQuestionBean> mustQuestion;
    /** Courseware file names, relative to the download base URL. */
    private List<String> courseware;
    /** Set by the app. */
    private boolean buy;
    /** Set by the app from the order. */
    private String payTime;
    /** Chapter number, set by the app. */
    private int parentPosition;

    /**
     * Returns the stored list itself, not a copy; it is null until set.
     */
    public List<String> getCourseware() {
        return courseware;
    }

    public void setCourseware(List<String> courseware) {
        this.courseware = courseware;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSectionCover() {
        return sectionCover;
    }

    public void setSectionCover(String sectionCover) {
        this.sectionCover = sectionCover;
    }

    public double getCounterPrice() {
        return counterPrice;
    }

    public void setCounterPrice(double counterPrice) {
        this.counterPrice = counterPrice;
    }

    /**
     * The value is in seconds, so a caller working in milliseconds must multiply by 1000, e.g. 180
     * s becomes 180000 ms.
     */
    public long getPreviewTime() {
        return previewTime;
    }

    public void setPreviewTime(long previewTime) {
        this.previewTime = previewTime;
    }

    public String getSectionVideoSliceUrl() {
        return sectionVideoSliceUrl;
    }

    public void setSectionVideoSliceUrl(String sectionVideoSliceUrl) {
        this.sectionVideoSliceUrl = sectionVideoSliceUrl;
    }

    public String getRecordurl() {
        return recordurl;
    }

    public void setRecordurl(String recordurl) {
        this.recordurl = recordurl;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    /**
     * Returns the raw int. Values outside 0 to 3 are not rejected, so a switch over it needs a
     * default branch.
     */
    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public List<KnowledgeBean> getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(List<KnowledgeBean> knowledge) {
        this.knowledge = knowledge;
    }

    public List<MustQuestionBean> getMustQuestion() {
        return mustQuestion;
    }

    /**
     * Stores the list by reference, so later changes the caller makes to it appear here too.
     */
    public void setMustQuestion(List<MustQuestionBean> mustQuestion) {
        this.mustQuestion = mustQuestion;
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

    /**
     * Returns 0 until set, which cannot be told apart from a real chapter number 0.
     */
    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    /**
     * Pairs a content string with a time string. It implements Serializable because SectionBean
     * holds a list of these, and default serialization writes each element.
     */
    public static class KnowledgeBean implements Serializable {
        private String content;
        private String time;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Holds only an answer-time string. It is Serializable for the same reason as KnowledgeBean:
     * its objects are elements of the mustQuestion list.
     */
    public static class MustQuestionBean implements Serializable {
        private String answerTime;

        public String getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }
    }
}
