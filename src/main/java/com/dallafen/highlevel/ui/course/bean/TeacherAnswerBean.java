/*
 * Holds two strings, the answer text and a creation date, with plain getters and setters and no
 * parsing of the date.
 */
package com.dallafen.highlevel.ui.course.bean;

/**
 * A teacher's answer to an ask.
 */
public class TeacherAnswerBean {
    private String content;
    private String createdDate;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
