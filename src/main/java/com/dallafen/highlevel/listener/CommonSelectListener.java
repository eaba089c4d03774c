package com.dallafen.highlevel.listener;

/**
 * Selection callback carrying an id and an int telling which place the selection came from.
 */
public interface CommonSelectListener {
    void onItemClick(String id, int where);
}
