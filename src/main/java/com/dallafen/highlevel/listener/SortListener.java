package com.dallafen.highlevel.listener;

/**
 * Sort click carrying the first-level row's position and the position within it.
 */
public interface SortListener {
    void onSortClick(int parentPosition,int childPosition);
}
