/*
 * Stand-in for CZXing's ScreenUtil (me.devilsen.czxing), which no registry here serves.
 */
package me.devilsen.czxing.util;

import android.app.Activity;
import android.view.WindowManager;

public class ScreenUtil {

    /** Hides the status bar for the scan screen. */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
