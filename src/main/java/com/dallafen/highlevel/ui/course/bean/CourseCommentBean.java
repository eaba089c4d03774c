/*
 * Holds comment text, a star value, a creation date and the author's UserBean, all set and read
 * through plain getters and setters with no validation.
 */
package com.dallafen.highlevel.ui.course.bean;

import com.dallafen.highlevel.ui.user.bean.UserBean;

/**
 * A user's comment (rating) on a course.
 */
public class CourseCommentBean {
    private String content;
    private String star;
    private String createdDate;
    private UserBean userDetails;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The star value is a String, not a number, so callers must parse it, e.g. "4" to 4, and allow
     * for null or non-numeric text.
     */
    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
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
}
