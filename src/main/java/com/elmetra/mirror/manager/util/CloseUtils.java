/*
 * Closes each given Closeable in turn. It skips nulls and swallows any exception, so one failure
 * does not stop the rest.
 */
package com.elmetra.mirror.manager.util;

import java.io.Closeable;

/**
 * Closes quietly.
 */
public class CloseUtils {

    public static void close(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable == null) continue;
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
