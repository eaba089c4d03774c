// Stand-in for Tencent Bugly's com.tencent.bugly.crashreport.CrashReport. There is no crash
// reporting service here: initialising it records nothing and sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    }

    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public void setAppChannel(String appChannel) {
        }
    }
}
