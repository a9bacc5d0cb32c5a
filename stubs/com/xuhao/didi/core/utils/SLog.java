/*
 * Logs under the tag OkSocket only after setIsDebug(true); off by default.
 */
package com.xuhao.didi.core.utils;

import android.util.Log;

/**
 * Stand-in for OkSocket's log switch (the library is not served).
 */
public class SLog {
    private static final String TAG = "OkSocket";
    private static boolean isDebug;

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void i(String msg) {
        if (isDebug) Log.i(TAG, msg);
    }

    public static void w(String msg) {
        if (isDebug) Log.w(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug) Log.e(TAG, msg);
    }
}
