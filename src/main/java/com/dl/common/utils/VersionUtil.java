/*
 * Reads this app's version name, compares dotted version strings segment by segment, and checks
 * through PackageManager lookups whether a package is installed.
 */
package com.dl.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string if the package lookup fails.
            return "";
        }
    }

    /**
     * 服务端版本是否比当前版本新,按 "." 分段比较数字: "1.2.10" > "1.2.9"
     */
    public static boolean compareVersion(String serverVersion, String currentVersion) {
        String[] serverParts = serverVersion.split("\\.");
        String[] currentParts = currentVersion.split("\\.");
        for (int i = 0; i < Math.max(serverParts.length, currentParts.length); i++) {
            // A missing segment counts as 0, so "1.2" and "1.2.0" are equal and the result is
            // false.
            int server = i < serverParts.length ? parse(serverParts[i]) : 0;
            int current = i < currentParts.length ? parse(currentParts[i]) : 0;
            if (server != current) {
                return server > current;
            }
        }
        // Equal versions do not count as newer.
        return false;
    }

    private static int parse(String part) {
        // Non-digits are stripped before parsing: "2beta" reads as 2 and "rc" reads as 0.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public static boolean checkAppInstalled(Context context, String pkg) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // maps to false.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
