/*
 * Holds one record of contact details as plain mutable properties: an int id, start and end text,
 * a value string paired with a display-flag string for each of four contact channels, and deletion
 * and audit fields. Each accessor reads or writes its field directly, with no validation,
 * conversion or defaulting. Parsing of the times, flags or dates is left to the caller. Unset
 * strings stay null and id stays 0.
 */
package com.dallafen.highlevel.ui.personal.bean;

/**
 * 官方客服号
 */
public class ServiceBean {

    /**
     * Numeric key that stays 0 until setId is called, so a record whose key is 0 looks the same as
     * one never given a key.
     */
    private int id;
    private String customerserviceId;
    /**
     * The start and end values are kept as raw text, and nothing here checks their format or that
     * the start comes before the end.
     */
    private String starttime;
    private String endtime;
    private String wxNumber;
    private String wxImageurl;
    /**
     * This display flag is a string rather than a boolean, and so are the other Isshow fields. The
     * bean never interprets them, so callers must compare their text themselves.
     */
    private String wxIsshow;
    private String qqNumber;
    private String qqIsshow;
    private String telNumber;
    private String telIsshow;
    private String onlineUrl;
    private String onlineIsshow;
    /**
     * The deletion marker is also plain text, and nothing here filters records on it.
     */
    private String isDelete;
    /**
     * The creator, creation and modification times and the modifier are all stored exactly as
     * received, with no parsing.
     */
    private String createBy;
    private String createdDate;
    private String lastModifiedDate;
    private String lastModifiedBy;
    /**
     * Stored as a string, so any numeric use means parsing by the caller, which throws on null or
     * non-numeric text.
     */
    private String days;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCustomerserviceId() {
        return customerserviceId;
    }

    public void setCustomerserviceId(String customerserviceId) {
        this.customerserviceId = customerserviceId;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getWxNumber() {
        return wxNumber;
    }

    public void setWxNumber(String wxNumber) {
        this.wxNumber = wxNumber;
    }

    public String getWxImageurl() {
        return wxImageurl;
    }

    public void setWxImageurl(String wxImageurl) {
        this.wxImageurl = wxImageurl;
    }

    public String getWxIsshow() {
        return wxIsshow;
    }

    public void setWxIsshow(String wxIsshow) {
        this.wxIsshow = wxIsshow;
    }

    public String getQqNumber() {
        return qqNumber;
    }

    public void setQqNumber(String qqNumber) {
        this.qqNumber = qqNumber;
    }

    public String getQqIsshow() {
        return qqIsshow;
    }

    public void setQqIsshow(String qqIsshow) {
        this.qqIsshow = qqIsshow;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    public String getTelIsshow() {
        return telIsshow;
    }

    public void setTelIsshow(String telIsshow) {
        this.telIsshow = telIsshow;
    }

    public String getOnlineUrl() {
        return onlineUrl;
    }

    public void setOnlineUrl(String onlineUrl) {
        this.onlineUrl = onlineUrl;
    }

    public String getOnlineIsshow() {
        return onlineIsshow;
    }

    public void setOnlineIsshow(String onlineIsshow) {
        this.onlineIsshow = onlineIsshow;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }
}
