/*
 * Reads this app's version from the package manager, opens its store listing and starts installing
 * an apk file. The public methods absorb their own failures. The version readers share a private
 * lookup that returns null, and fall back to "" or 0. An activity start that finds no handler is
 * logged instead of thrown.
 */
package com.elmetra.base.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 应用信息、应用市场和安装包安装
 */
public class AppUtil {
    private static final String TAG = "AppUtil";

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic fields, which already include versionName and
            // versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(TAG, "getPackageInfo: " + e.getMessage());
            return null;
        }
    }

    /**
     * The installed versionName, or "" when the package can't be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionName can be null even when the package is found, hence the second check.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The installed versionCode, or 0 when the package can't be read.
     */
    @SuppressWarnings("deprecation")
    public static int getPackageCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Opens this app's page in the store app, or in a browser when no store app is installed.
     */
    public static void gotoGooglePlay(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as
        // the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // This fallback is reached only when nothing handles market: URIs.
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException e1) {
                LogUtil.e(TAG, "gotoGooglePlay: " + e1.getMessage());
            }
        }
    }

    /**
     * Hands a downloaded apk to the system installer. From API 24 the file goes out through the
     * app's FileProvider ("<package>.fileprovider", res/xml/widgets_file_paths.xml).
     */
    public static void install(Context context, String apkPath) {
        File file = new File(apkPath);
        if (!file.exists()) {
            LogUtil.e(TAG, "install: no file " + apkPath);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a provider declared in the manifest whose paths cover the
            // file, or getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // The grant lets the installer read the content URI, which it otherwise could not
            // open.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // This MIME type routes the intent to the system package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, "install: " + e.getMessage());
        }
    }
}
