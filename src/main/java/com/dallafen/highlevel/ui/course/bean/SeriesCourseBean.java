/*
 * Describes a bundle of courses: id, name, cover, two prices, two counts, the member course ids,
 * the member CourseBean objects and service names. courseId and courseInfoList are set separately,
 * and nothing here keeps them in step, so one list can hold ids the other lacks. Every field has a
 * plain getter and setter. Serialization writes the nested CourseBean list, and each of those
 * courses can in turn reference a SeriesCourseBean.
 */
package com.dallafen.highlevel.ui.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Combination (series) course; Serializable, it travels in Intents and inside OrderBean.
 */
public class SeriesCourseBean implements Serializable {
    private String combinationCourseId;
    private String combinationCourseName;
    private String courseCover;
    private double retailPrice;
    private double counterPrice;
    private int realRegisterNumber;
    private int realVirtualNumber;
    /** Ids of the courses in the series. */
    private List<String> courseId;
    private List<CourseBean> courseInfoList;
    private List<String> serviceContentName;

    public String getCombinationCourseId() {
        return combinationCourseId;
    }

    public void setCombinationCourseId(String combinationCourseId) {
        this.combinationCourseId = combinationCourseId;
    }

    public String getCombinationCourseName() {
        return combinationCourseName;
    }

    public void setCombinationCourseName(String combinationCourseName) {
        this.combinationCourseName = combinationCourseName;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    /**
     * As in CourseBean, nothing here keeps retailPrice at or below counterPrice.
     */
    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public double getCounterPrice() {
        return counterPrice;
    }

    public void setCounterPrice(double counterPrice) {
        this.counterPrice = counterPrice;
    }

    public int getRealRegisterNumber() {
        return realRegisterNumber;
    }

    public void setRealRegisterNumber(int realRegisterNumber) {
        this.realRegisterNumber = realRegisterNumber;
    }

    public int getRealVirtualNumber() {
        return realVirtualNumber;
    }

    public void setRealVirtualNumber(int realVirtualNumber) {
        this.realVirtualNumber = realVirtualNumber;
    }

    /**
     * Despite the singular name this is a list, e.g. ["c1", "c2"] for a two-course series.
     */
    public List<String> getCourseId() {
        return courseId;
    }

    public void setCourseId(List<String> courseId) {
        this.courseId = courseId;
    }

    /**
     * Returns the stored list itself; it is null until set, and its order need not match courseId.
     */
    public List<CourseBean> getCourseInfoList() {
        return courseInfoList;
    }

    public void setCourseInfoList(List<CourseBean> courseInfoList) {
        this.courseInfoList = courseInfoList;
    }

    public List<String> getServiceContentName() {
        return serviceContentName;
    }

    public void setServiceContentName(List<String> serviceContentName) {
        this.serviceContentName = serviceContentName;
    }
}
