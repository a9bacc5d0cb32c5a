/*
 * Stores long timestamps by key in the private "SP_TIMESTAMP" preferences file, committing each
 * write synchronously.
 */
package com.elmetra.saasapi.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesTimesTampUtils {
    private static final String FILE_NAME = "SP_TIMESTAMP";
    /**
     * Cached on the first call, so only the Context passed first is used to open the file; later
     * calls ignore their Context.
     */
    private static SharedPreferences sp;

    private static SharedPreferences getSp(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return sp;
    }

    public static void putLong(Context context, String key, long timesTamp) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putLong(key, timesTamp);
        editor.commit();
    }

    public static long getLong(Context context, String key) {
        // A key never stored, or one that was removed, reads as 0.
        return getSp(context).getLong(key, 0);
    }

    /**
     * The only method that catches exceptions; failures here are printed rather than thrown.
     */
    public static void clearAll(Context context) {
        try {
            SharedPreferences.Editor editor = getSp(context).edit();
            editor.clear();
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearByKey(Context context, String key) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.remove(key);
        editor.commit();
    }
}
