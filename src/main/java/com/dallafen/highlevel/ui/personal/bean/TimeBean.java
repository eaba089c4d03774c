package com.dallafen.highlevel.ui.personal.bean;

/**
 * Reminder time.
 */
public class TimeBean {
    private String remindName;

    public String getRemindName() {
        return remindName;
    }

    public void setRemindName(String remindName) {
        this.remindName = remindName;
    }
}
