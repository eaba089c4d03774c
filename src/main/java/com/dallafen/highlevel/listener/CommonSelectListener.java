package com.dallafen.highlevel.listener;

/**
 * Selection callback carrying the picked row's text and its position.
 */
public interface CommonSelectListener {
    void onItemClick(String content, int position);
}
