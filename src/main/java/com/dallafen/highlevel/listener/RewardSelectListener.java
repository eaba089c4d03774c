package com.dallafen.highlevel.listener;

/**
 * Reward choice with the picked row's text, its list position and the payment way.
 */
public interface RewardSelectListener {
    void onItemClick(String content,int position,int payWay);
}
