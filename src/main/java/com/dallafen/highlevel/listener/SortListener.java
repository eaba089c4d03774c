package com.dallafen.highlevel.listener;

/**
 * Sort click carrying the group position and the child position within that group.
 */
public interface SortListener {
    void onSortClick(int parentPosition,int childPosition);
}
