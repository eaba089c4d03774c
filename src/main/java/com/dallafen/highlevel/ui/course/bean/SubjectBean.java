/*
 * Pairs a series id with its display name. The no-argument constructor leaves both null for the
 * setters to fill, while the two-argument one sets both at once.
 */
package com.dallafen.highlevel.ui.course.bean;

/**
 * Subject (series) filter entry.
 */
public class SubjectBean {
    private String seriesId;
    private String seriesName;

    public SubjectBean() {
    }

    public SubjectBean(String seriesId, String seriesName) {
        this.seriesId = seriesId;
        this.seriesName = seriesName;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
