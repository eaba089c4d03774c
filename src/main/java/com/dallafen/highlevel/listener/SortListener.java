package com.dallafen.highlevel.listener;

/**
 * Sort click carrying a sort type and a sort direction or order.
 */
public interface SortListener {
    void onSortClick(int type,int sort);
}
