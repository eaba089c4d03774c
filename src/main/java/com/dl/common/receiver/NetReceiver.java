/*
 * For each broadcast it receives, checks the active network and shows a warning toast when there
 * is none or it is not connected. It shows nothing when connected and never reads the intent.
 */
package com.dl.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dl.common.utils.ToastUtil;

/**
 * 网络变化广播:断网时提示
 */
public class NetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            ToastUtil.warn("网络不可用");
        }
    }
}
