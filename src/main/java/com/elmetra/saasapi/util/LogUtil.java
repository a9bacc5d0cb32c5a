/*
 * Wraps android.util.Log behind the public, mutable LOG_DEBUG switch. Every message goes under the
 * fixed TAG, and the two-argument forms put the caller's tag at the start of the message instead.
 */
package com.elmetra.saasapi.util;

import android.util.Log;

public final class LogUtil {
    public static boolean LOG_DEBUG = true;
    public static String TAG = "saas_api";

    public static void d(String msg) {
        if (LOG_DEBUG)
            Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (LOG_DEBUG)
            Log.e(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (LOG_DEBUG)
            Log.d(TAG, tag + " " + msg);
    }

    public static void e(String tag, String msg) {
        if (LOG_DEBUG)
            Log.e(TAG, tag + " " + msg);
    }
}
