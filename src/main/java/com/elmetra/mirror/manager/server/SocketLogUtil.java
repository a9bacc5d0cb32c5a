package com.elmetra.mirror.manager.server;

import com.elmetra.base.utils.LogUtil;

/**
 * Log of the mirror sockets and player, under one tag.
 */
public class SocketLogUtil {
    private static final String TAG = "SocketLog";

    public static void d(String msg) {
        LogUtil.d(TAG, msg);
    }
}
