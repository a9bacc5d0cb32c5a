/*
 * Appends text to files and formats file sizes for display. I/O errors are logged, not thrown.
 */
package com.elmetra.base.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 追加文本到文件末尾
     */
    public static void fileAppend(String path, String text) {
        // true opens the file in append mode and creates it if it is missing. try-with-resources
        // closes the writer even when the write fails.
        try (FileWriter writer = new FileWriter(path, true)) {
            writer.write(text);
        } catch (IOException e) {
            LogUtil.e("FileUtil", "fileAppend " + path + ": " + e);
        }
    }

    /**
     * 文件大小, e.g. "512B", "1.5KB", "2.0MB"
     */
    public static String getFileSize(String path) {
        long size = path == null ? 0 : new File(path).length();
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        // The loop divides by 1024 until the value is under 1024 or the unit is GB. For example,
        // 1536 bytes gives 1.5 at KB, so the result is "1.5KB". A null path or a missing file has
        // length 0 and gives "0B".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
