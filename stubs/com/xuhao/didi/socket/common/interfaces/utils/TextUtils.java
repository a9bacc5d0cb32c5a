package com.xuhao.didi.socket.common.interfaces.utils;

/**
 * Stand-in for OkSocket's TextUtils (the library is not served).
 */
public class TextUtils {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
