/*
 * Reads a system property by calling SystemProperties.get(String, String) through reflection. It
 * returns def when the property is unset or when any step of the lookup throws.
 */
package com.elmetra.saasapi.util;

import android.annotation.SuppressLint;

import java.lang.reflect.Method;

/**
 * 读取系统属性（android.os.SystemProperties，反射调用）
 */
public class SystemPropUtil {

    public static String get(String key, String def) {
        try {
            @SuppressLint("PrivateApi") Class<?> clz = Class.forName("android.os.SystemProperties");
            Method getMethod = clz.getMethod("get", String.class, String.class);
            return (String) getMethod.invoke(null, key, def);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return def;
    }
}
