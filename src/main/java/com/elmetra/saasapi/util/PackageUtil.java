/*
 * Reads package data through PackageManager. Every lookup goes through getPackageInfo, which turns
 * a missing package into null. Callers map that null to 0, an empty name or false.
 */
package com.elmetra.saasapi.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 应用包信息
 */
public class PackageUtil {

    public static long getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        if (info == null) {
            return 0;
        }
        // From API 28 the long version code also carries the major part; older releases only have
        // the int versionCode.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        return info == null ? "" : info.versionName;
    }

    public static boolean isAppInstalled(Context context, String pkg) {
        return getPackageInfo(context, pkg) != null;
    }

    private static PackageInfo getPackageInfo(Context context, String pkg) {
        try {
            // Flags 0 asks for the basic package info only.
            return context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
