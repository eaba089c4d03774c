/*
 * Holds one user message as plain mutable strings: id, title, body, image address, creation time
 * and read flag. Nothing is parsed or checked, so any field may be null.
 */
package com.dallafen.highlevel.ui.home.bean;

/**
 * A message to the user.
 */
public class MessageBean {
    private String tuiMessageId;
    private String title;
    private String messageContents;
    private String imageurl;
    /**
     * Kept as a string; this class neither parses it nor enforces a date format.
     */
    private String createdDate;
    /** "0" unread, "1" read. */
    private String isRead;

    public String getTuiMessageId() {
        return tuiMessageId;
    }

    public void setTuiMessageId(String tuiMessageId) {
        this.tuiMessageId = tuiMessageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessageContents() {
        return messageContents;
    }

    public void setMessageContents(String messageContents) {
        this.messageContents = messageContents;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Returns the raw flag, so callers compare strings; a null or unexpected value is passed
     * through unchanged.
     */
    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
