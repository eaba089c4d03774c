/*
 * Holds one course category's id and name as strings, set either through the two-argument
 * constructor or through the setters.
 */
package com.dallafen.highlevel.ui.home.bean;

/**
 * Course category.
 */
public class SortBean {
    private String categoryId;
    private String categoryName;

    /**
     * Leaves both fields null until the setters assign them.
     */
    public SortBean() {
    }

    public SortBean(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
