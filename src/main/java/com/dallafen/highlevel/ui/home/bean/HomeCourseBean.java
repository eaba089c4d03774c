/*
 * Holds one category together with its list of courses, through plain getters and setters that
 * store and return the references as given.
 */
package com.dallafen.highlevel.ui.home.bean;

import com.dallafen.highlevel.ui.course.bean.CourseBean;

import java.util.List;

public class HomeCourseBean {

    private SortBean category;
    private List<CourseBean> listCourseInfo;

    public List<CourseBean> getListCourseInfo() {
        return listCourseInfo;
    }

    public void setListCourseInfo(List<CourseBean> listCourseInfo) {
        this.listCourseInfo = listCourseInfo;
    }

    public SortBean getCategory() {
        return category;
    }

    public void setCategory(SortBean category) {
        this.category = category;
    }
}
