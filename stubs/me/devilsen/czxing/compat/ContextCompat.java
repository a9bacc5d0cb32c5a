/*
 * Stand-in for CZXing's ContextCompat (me.devilsen.czxing), which no registry here serves; hands
 * on to androidx.
 */
package me.devilsen.czxing.compat;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
