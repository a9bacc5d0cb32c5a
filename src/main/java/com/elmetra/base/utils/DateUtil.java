package com.elmetra.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式工具
 */
public class DateUtil {

    /**
     * Formats a time in milliseconds since the epoch as local date and time, e.g.
     * "2024-03-05 14:07".
     */
    public static String parseStrTime(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(ms));
    }
}
