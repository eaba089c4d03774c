/*
 * Holds one hot search word as a mutable string that may be null.
 */
package com.dallafen.highlevel.ui.home.bean;

/**
 * Hot search word.
 */
public class SearchBean {
    private String hotSearchName;

    public String getHotSearchName() {
        return hotSearchName;
    }

    public void setHotSearchName(String hotSearchName) {
        this.hotSearchName = hotSearchName;
    }
}
