/*
 * Stand-in for a helper that LiTr 1.4.16 (the served version) lacks: reads a number from a
 * MediaFormat whether it was stored as an int or a float, else gives the default.
 */
package com.linkedin.android.litr.utils;

import android.media.MediaFormat;

public class MediaFormatUtils {

    public static Number getFrameRate(MediaFormat format, Number defaultValue) {
        return getNumber(format, MediaFormat.KEY_FRAME_RATE, defaultValue);
    }

    public static Number getIFrameInterval(MediaFormat format, Number defaultValue) {
        return getNumber(format, MediaFormat.KEY_I_FRAME_INTERVAL, defaultValue);
    }

    private static Number getNumber(MediaFormat format, String key, Number defaultValue) {
        if (!format.containsKey(key)) {
            return defaultValue;
        }
        try {
            return format.getInteger(key);
        } catch (ClassCastException notInt) {
            try {
                return format.getFloat(key);
            } catch (ClassCastException notFloat) {
                return defaultValue;
            }
        }
    }
}
