/*
 * Mutable record of one course. It holds identity, type, category labels, two prices, counts, a
 * validity period, timetable and service lists, an HTML body, lecturer and counselor objects, and
 * an optional discount activity. It also holds fields filled in later for purchase state, section
 * total and the chapter tree. Every field has a paired getter and setter except combinationCourse,
 * which has a getter only. Serializing a course writes its whole object graph, including the
 * teacher beans, the activity, the schedule list and the series, so each of those types must be
 * serializable whenever it is non-null.
 */
package com.dallafen.highlevel.ui.course.bean;

import com.dallafen.highlevel.ui.home.bean.TeacherBean;

import java.io.Serializable;
import java.util.List;

/**
 * Course, as course/get and the course lists send it; Serializable because it travels in
 * Intents together with its chapters and sections.
 */
public class CourseBean implements Serializable {
    private String courseId;
    private String courseName;
    private String courseCover;
    /** "RECORDED" or "LIVE". */
    private String courseType;
    private String seriesName;
    private String oneCategoryName;
    private String threeCategoryName;
    /** Sale price. */
    private double retailPrice;
    /** Original price. */
    private double counterPrice;
    /**
     * Both counts are ints that default to 0; nothing here sums them or relates one to the other.
     */
    private int realRegisterNumber;
    private int realVirtualNumber;
    /** Days a purchase stays valid; 0 means no limit. */
    private int effectiveDate;
    /** Class times, "yyyy-MM-dd HH:mm:ss". */
    private List<String> counterTimetable;
    private List<String> serviceContentName;
    /** HTML. */
    private String courseContent;
    /** Id of the main lecturer. */
    private String mainLecturer;
    /** The main lecturer himself, despite the name. */
    private TeacherBean mainLecturerName;
    /** The counselor; may be null. */
    private TeacherBean counselorName;
    /** Discount activity; may be null. */
    private ActivityBean activity;
    /** Number of sections, counted by the app. */
    private int totalCourse;
    /** Set by the app. */
    private boolean buy;
    /** Chapters and sections, set by the app. */
    private List<ScheduleCourseBean> scheduleBean;
    /** The series (combination) this course belongs to, from course/get; null when none. */
    private SeriesCourseBean combinationCourse;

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

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getOneCategoryName() {
        return oneCategoryName;
    }

    public void setOneCategoryName(String oneCategoryName) {
        this.oneCategoryName = oneCategoryName;
    }

    public String getThreeCategoryName() {
        return threeCategoryName;
    }

    public void setThreeCategoryName(String threeCategoryName) {
        this.threeCategoryName = threeCategoryName;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    /**
     * Nothing here keeps retailPrice at or below counterPrice. A saving computed as counterPrice
     * minus retailPrice, e.g. 199.0 - 99.0 = 100.0, turns negative if the two values are swapped.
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

    public int getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * No range check is made, so a negative value is stored unchanged.
     */
    public void setEffectiveDate(int effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    /**
     * Hands back the stored list itself, not a copy, so a caller that adds or removes entries also
     * changes this bean's timetable.
     */
    public List<String> getCounterTimetable() {
        return counterTimetable;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list appear
     * here as well.
     */
    public void setCounterTimetable(List<String> counterTimetable) {
        this.counterTimetable = counterTimetable;
    }

    public List<String> getServiceContentName() {
        return serviceContentName;
    }

    public void setServiceContentName(List<String> serviceContentName) {
        this.serviceContentName = serviceContentName;
    }

    public String getCourseContent() {
        return courseContent;
    }

    public void setCourseContent(String courseContent) {
        this.courseContent = courseContent;
    }

    public String getMainLecturer() {
        return mainLecturer;
    }

    public void setMainLecturer(String mainLecturer) {
        this.mainLecturer = mainLecturer;
    }

    public TeacherBean getMainLecturerName() {
        return mainLecturerName;
    }

    public void setMainLecturerName(TeacherBean mainLecturerName) {
        this.mainLecturerName = mainLecturerName;
    }

    public TeacherBean getCounselorName() {
        return counselorName;
    }

    public void setCounselorName(TeacherBean counselorName) {
        this.counselorName = counselorName;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public int getTotalCourse() {
        return totalCourse;
    }

    /**
     * Overwrites whatever count was stored; no check compares it with the sections actually held
     * in scheduleBean.
     */
    public void setTotalCourse(int totalCourse) {
        this.totalCourse = totalCourse;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    /**
     * Null until setScheduleBean is called, so code that walks the chapters must test for null
     * first.
     */
    public List<ScheduleCourseBean> getScheduleBean() {
        return scheduleBean;
    }

    public void setScheduleBean(List<ScheduleCourseBean> scheduleBean) {
        this.scheduleBean = scheduleBean;
    }

    /**
     * There is no matching setter, so outside this class the field can only be filled by writing
     * it directly, for example by reflection. Until then this returns null.
     */
    public SeriesCourseBean getCombinationCourse() {
        return combinationCourse;
    }

    /**
     * Nested discount record. It implements Serializable because it is reachable from the activity
     * field, and writing a course whose activity was not serializable would throw
     * NotSerializableException.
     */
    public static class ActivityBean implements Serializable {
        private String name;
        /** "FULL_REDUCTION", "LIMITED_TIME" or "GROUP_BUY". */
        private String type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the raw type string. Nothing here restricts it to the listed values, so callers
         * comparing it should handle any other string or null.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
