/*
 * Four no-argument callbacks, one for each sharing target offered.
 */
package com.dallafen.highlevel.listener;

public interface ShareListener {
    public void onWxFriend();

    public void onWxCircle();

    public void onQQFriend();

    public void onQQZone();
}
