package com.dallafen.highlevel.tic.core.impl.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class SdkUtil {

    /**
     * True when this process is the one named after the package (not a :remote service process).
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns false when this pid is not in the running list.
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                // Only the default process is named exactly after the package. ":name" processes
                // differ.
                return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}
