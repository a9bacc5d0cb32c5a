/*
 * Gates and forwards log output to Android's Log using one threshold and one app tag, which every
 * caller shares and which setLogLevel and setAppTag change. All output goes under that single tag,
 * with the caller's tag placed inside the message text.
 */
package com.elmetra.base.utils;

import android.util.Log;

public class LogUtil {
    public static final boolean DEBUG = false;

    /**
     * A message prints when its Android priority is at or above this value, so at the starting
     * ERROR level only e() calls print.
     */
    private static int LOG_LEVEL = Log.ERROR;

    private static String APP_TAG = "APP_LOG";

    public static void setAppTag(String tag) {
        APP_TAG = tag;
    }

    /**
     * Codes run opposite to Android's priorities: "2" gives ASSERT and "7" gives VERBOSE. With "5"
     * (INFO), e, w and i print while d and v do not. Unknown codes leave the level unchanged, and
     * a null code throws NullPointerException.
     */
    public static void setLogLevel(String level){
       switch (level){
           case "2":
               LOG_LEVEL = Log.ASSERT;
               break;
           case "3":
               LOG_LEVEL = Log.ERROR;
               break;
           case "4":
               LOG_LEVEL = Log.WARN;
               break;
           case "5":
               LOG_LEVEL = Log.INFO;
               break;
           case "6":
               LOG_LEVEL = Log.DEBUG;
               break;
           case "7":
               LOG_LEVEL = Log.VERBOSE;
               break;
           default:
               break;
       }
    }

    public static void e(String tag, String info) {
        if (LOG_LEVEL <= Log.ERROR) {
            Log.e(APP_TAG ,buildLogMsg(tag, info));
        }
    }

    public static void e(String tag, String info, Exception e) {
        if (LOG_LEVEL <= Log.ERROR) {
            Log.e(APP_TAG ,buildLogMsg(tag, info), e);
        }
    }

    public static void w(String tag, String info) {
        if (LOG_LEVEL <= Log.WARN) {
            Log.w(APP_TAG ,buildLogMsg(tag, info));
        }
    }

    public static void i(String tag, String info) {
        if (LOG_LEVEL <= Log.INFO) {
            Log.i(APP_TAG ,buildLogMsg(tag, info));
        }
    }

    public static void d(String tag, String info) {
        if (LOG_LEVEL <= Log.DEBUG) {
            Log.d(APP_TAG ,buildLogMsg(tag, info));
        }
    }

    public static void v(String tag, String info) {
        if (LOG_LEVEL <= Log.VERBOSE) {
            Log.v(APP_TAG ,buildLogMsg(tag, info));
        }
    }

    /**
     * Joins the parts as "tag : msg", so ("Net", "ok") gives "Net : ok".
     */
    private static String buildLogMsg(String tag, String msg) {
        StringBuilder logBuilder = new StringBuilder();

        logBuilder.append(tag)
                .append(" : ")
                .append(msg);

        return logBuilder.toString();
    }
}
