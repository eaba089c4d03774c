/*
 * Holds one category together with a list of further SortBean entries, through plain getters and
 * setters.
 */
package com.dallafen.highlevel.ui.home.bean;

import java.util.List;

public class HomeSortBean {

    private SortBean category;
    private List<SortBean> categoryList;

    public SortBean getCategory() {
        return category;
    }

    public void setCategory(SortBean category) {
        this.category = category;
    }

    public List<SortBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<SortBean> categoryList) {
        this.categoryList = categoryList;
    }
}
