package com.dallafen.highlevel.listener;

/**
 * Reward choice with its way, day count and list position.
 */
public interface RewardSelectListener {
    void onItemClick(String way,int day,int position);
}
