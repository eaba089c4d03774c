/*
 * Writes error-level logs under one fixed tag, but only while Params.DEBUG_MODE is set; a null
 * message prints as "null".
 */
package com.dl.common.utils;

import android.util.Log;

import com.dl.common.constant.Params;

public class LogUtil {

    private static final String TAG = "highlevel";

    public static void e(String msg) {
        if (Params.DEBUG_MODE) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
