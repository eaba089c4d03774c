package com.dallafen.highlevel.ui.course.bean;

/**
 * A bought section (one line of an order).
 */
public class SectionOrderBean {
    /**
     * Not Serializable, unlike SectionBean, so it cannot be put into an Intent as it is.
     */
    private String orderId;
    private String chapterId;
    /**
     * Matched by the string sectionId and chapterId, not by SectionBean's numeric id.
     */
    private String sectionId;
    /** Shown as the section title. */
    private String thumb;
    /** Set by the app from the order. */
    private String payTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
