/*
 * Stand-in for CZXing's ActivityCompat (me.devilsen.czxing), which no registry here serves; hands
 * on to androidx.
 */
package me.devilsen.czxing.compat;

import android.app.Activity;

public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
