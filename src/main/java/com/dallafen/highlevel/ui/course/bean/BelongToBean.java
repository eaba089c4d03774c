/*
 * Plain mutable holder of two strings, a payment status and a payment time, read and written only
 * through paired getters and setters that apply no checks or defaults.
 */
package com.dallafen.highlevel.ui.course.bean;

/**
 * Purchase of the whole course, if any.
 */
public class BelongToBean {
    private String payStatus;
    private String payTime;

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
