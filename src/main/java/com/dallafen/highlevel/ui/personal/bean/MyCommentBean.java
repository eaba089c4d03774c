package com.dallafen.highlevel.ui.personal.bean;

import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.user.bean.UserBean;

/**
 * A course the user commented on, or can comment on.
 */
public class MyCommentBean {
    private String commentId;
    /** null while not commented. */
    private String content;
    private String star;
    private String createdDate;
    private String courseId;
    private String courseName;
    private CourseBean courseDetail;
    /** null while not commented. */
    private CourseBean topicDetail;
    private UserBean userDetails;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public CourseBean getCourseDetail() {
        return courseDetail;
    }

    public void setCourseDetail(CourseBean courseDetail) {
        this.courseDetail = courseDetail;
    }

    public CourseBean getTopicDetail() {
        return topicDetail;
    }

    public void setTopicDetail(CourseBean topicDetail) {
        this.topicDetail = topicDetail;
    }

    public UserBean getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(UserBean userDetails) {
        this.userDetails = userDetails;
    }
}
