package com.elmetra.play.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Drawable 转 Bitmap
 */
public class DrawableUtils {

    /**
     * The drawable at its own size (1x1 px when it has none).
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        return draw(drawable, w, h);
    }

    /**
     * The drawable drawn into a square bitmap size px wide (at least 1 px).
     */
    public static Bitmap drawableToBitmap(Drawable drawable, float size) {
        int side = Math.max(1, Math.round(size));
        return draw(drawable, side, side);
    }

    private static Bitmap draw(Drawable drawable, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
