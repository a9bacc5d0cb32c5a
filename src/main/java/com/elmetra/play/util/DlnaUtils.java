/*
 * Stores and reads the device's friendly name through SharePreferenceUtil. It also hands out a
 * random UUID that is created once per process and kept only in the static field, so a restart
 * yields a new value.
 */
package com.elmetra.play.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class DlnaUtils {
    private static String mac = "";

    public static boolean setDevName(Context context, String friendName) {
        return SharePreferenceUtil.commitDevName(context, friendName);
    }

    public static String getDevName(Context context) {
        return SharePreferenceUtil.getDevName(context);
    }

    public static String creat12BitUUID(Context context) {
        if (!TextUtils.isEmpty(mac)) {
            return mac;
        }
        mac = UUID.randomUUID().toString();
        return mac;
    }
}
