package com.dallafen.highlevel.tic;

/**
 * TIC 常量
 */
public class Constants {
    /**
     * Tencent SDKAppID shared by IM, TRTC and the whiteboard; fill in the real one before release.
     */
    public static final int APPID = 0;
}
