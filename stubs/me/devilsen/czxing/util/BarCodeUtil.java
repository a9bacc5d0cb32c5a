/*
 * Stand-in for CZXing's BarCodeUtil (me.devilsen.czxing), which no registry here serves.
 */
package me.devilsen.czxing.util;

import android.content.Context;

public class BarCodeUtil {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
