/*
 * Checks whether a package runs under a system UID by looking up its PackageInfo.
 */
package com.renvivex.sdk.internal.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.Log;

public class CommonUtils {
    private CommonUtils() {

    }

    /**
     * 判断App是否为系统应用
     */
    public static boolean isSystemApplication(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
            // UIDs below Process.FIRST_APPLICATION_UID belong to system processes: a package with
            // uid 1000 returns true, while one with uid 10050 returns false.
            if (info.applicationInfo.uid < Process.FIRST_APPLICATION_UID) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package is logged and then treated as non-system.
            Log.e("CommonUtils", "", e);
        }
        return false;
    }
}
