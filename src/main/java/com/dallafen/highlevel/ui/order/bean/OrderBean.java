/*
 * Carries one order: its ids and sn, its type, pay status and pay mode as strings, three prices,
 * two dates, and the bought course data in three fields (a course detail, a series and a course
 * list). Because it is Serializable it can be put into an Intent. Every object it holds must also
 * be serializable at runtime, or writing it fails with NotSerializableException.
 */
package com.dallafen.highlevel.ui.order.bean;

import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.SeriesCourseBean;

import java.io.Serializable;
import java.util.List;

/**
 * An order; Serializable, it travels in Intents.
 */
public class OrderBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the shape of the class. Adding or
     * removing fields changes that value and makes copies written earlier unreadable.
     */
    private String orderId;
    private String sn;
    /** "COURSE", "CHAPTER", "SINGLE" or "COMBINATION". */
    private String orderType;
    /** "INITIALIZATION", "SUCCESS" or "SHUT_DOWN". */
    private String payStatus;
    /** Empty, "UNIONPAY", "ALIPAY" or "WECHAT". */
    private String modePay;
    /**
     * The course, chapter and section ids are plain strings, and none of them is checked against
     * orderType.
     */
    private String courseId;
    private String chapterId;
    private String sectionId;
    private String combinationCourseId;
    private String courseName;
    /**
     * The prices are doubles with no rounding here, and nothing in this class derives one price
     * from the others.
     */
    private double coursePrice;
    private double orderPrice;
    private double couponPrice;
    /**
     * Both dates are kept as raw strings, with no parsing or format check.
     */
    private String createdDate;
    private String payTime;
    /** null for a series order. */
    private CourseBean courseDetail;
    /**
     * combinationCourse and combinationCourseId are separate fields, so setting one does not
     * update the other.
     */
    private SeriesCourseBean combinationCourse;
    private List<CourseBean> courseList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * Accepts any string; the values listed on the field are not enforced.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayStatus() {
        return payStatus;
    }

    /**
     * Nothing checks that the status is one of the listed values, and no rule limits moves from
     * one status to another.
     */
    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getModePay() {
        return modePay;
    }

    public void setModePay(String modePay) {
        this.modePay = modePay;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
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

    public String getCombinationCourseId() {
        return combinationCourseId;
    }

    public void setCombinationCourseId(String combinationCourseId) {
        this.combinationCourseId = combinationCourseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public double getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(double coursePrice) {
        this.coursePrice = coursePrice;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public CourseBean getCourseDetail() {
        return courseDetail;
    }

    public void setCourseDetail(CourseBean courseDetail) {
        this.courseDetail = courseDetail;
    }

    public SeriesCourseBean getCombinationCourse() {
        return combinationCourse;
    }

    public void setCombinationCourse(SeriesCourseBean combinationCourse) {
        this.combinationCourse = combinationCourse;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this order.
     */
    public List<CourseBean> getCourseList() {
        return courseList;
    }

    /**
     * Stores the given list without copying it, so the caller and the bean share the same list.
     */
    public void setCourseList(List<CourseBean> courseList) {
        this.courseList = courseList;
    }
}
