/*
 * Shows short toasts. normal, success, warn and error all look the same and use the context stored
 * by init, so init must run before any of them. snack takes its context from the anchor view and
 * shows the same short toast.
 */
package com.dl.common.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Toast 工具,MyApp 中 init 一次
 */
public final class ToastUtil {

    /**
     * Set once by init and read by every call that has no explicit context.
     */
    private static Context mContext;

    private ToastUtil() {
    }

    public static void init(Context appContext) {
        mContext = appContext;
    }

    public static void normal(String msg) {
        show(mContext, msg);
    }

    public static void success(String msg) {
        show(mContext, msg);
    }

    public static void warn(String msg) {
        show(mContext, msg);
    }

    public static void error(String msg) {
        show(mContext, msg);
    }

    /**
     * Short message shown over the window of the given view.
     */
    public static void snack(View anchor, String msg) {
        show(anchor.getContext(), msg);
    }

    private static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
