/*
 * A plain holder for one question: its text, integral value, creation time as text, the asking
 * user, the teacher addressed and the teachers' answers, each read and written through a getter
 * and setter.
 */
package com.dallafen.highlevel.ui.course.bean;

import com.dallafen.highlevel.ui.home.bean.TeacherBean;
import com.dallafen.highlevel.ui.user.bean.UserBean;

import java.util.List;

/**
 * A question asked to the teachers, with its answers.
 */
public class AsklistBean {
    private String content;
    private int integral;
    /**
     * Kept as the text received; nothing here parses it.
     */
    private String createdDate;
    private UserBean userDetails;
    /** May be null. */
    private TeacherBean replyToDetail;
    private List<TeacherAnswerBean> answer;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public UserBean getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(UserBean userDetails) {
        this.userDetails = userDetails;
    }

    public TeacherBean getReplyToDetail() {
        return replyToDetail;
    }

    public void setReplyToDetail(TeacherBean replyToDetail) {
        this.replyToDetail = replyToDetail;
    }

    /**
     * Returns the stored list itself, not a copy, and null until set; changing it changes this
     * bean.
     */
    public List<TeacherAnswerBean> getAnswer() {
        return answer;
    }

    public void setAnswer(List<TeacherAnswerBean> answer) {
        this.answer = answer;
    }
}
