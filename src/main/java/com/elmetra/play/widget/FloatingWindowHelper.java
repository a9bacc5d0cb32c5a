/*
 * Asks the user for overlay permission, then shows or removes a single window-manager overlay. The
 * overlay's view, window manager and layout params live in static fields shared by
 * showFloatingWindow and hideFloatingWindow. A hide call therefore removes whatever the last show
 * call added. On Android, adding an overlay of these window types needs the permission to be
 * granted first.
 */
package com.elmetra.play.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elmetra.dms.R;

import java.util.List;

public class FloatingWindowHelper {
    /**
     * The Activity receives this code in onActivityResult when the user returns from the overlay
     * permission screen.
     */
    public final static int REQUEST_CODE_ALERT_WINDOW = 0x67;
    private static TextView view;
    private static WindowManager windowManager;
    private static WindowManager.LayoutParams layoutParams;

    public static void showFloatingWindowRequire(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(activity.getString(R.string.unauthorized));
        builder.setMessage(activity.getString(R.string.unauthorized_detail));
        builder.setCancelable(true);
        builder.setPositiveButton(activity.getString(R.string.unauthorized_open), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The intent targets this package's settings page. It is started only if some
                // activity resolves it; otherwise the tap does nothing.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
                List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if ((list != null) && (!list.isEmpty())) {
                    activity.startActivityForResult(intent, REQUEST_CODE_ALERT_WINDOW);
                }
            }
        });
        builder.create().show();
    }

    public static void showFloatingWindow(Context context) {
        // Each call replaces the static references, so a view from an earlier call is no longer
        // tracked by hideFloatingWindow.
        view = new TextView(context);

        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, 0, PixelFormat.TRANSPARENT);
        // The overlay does not take focus, and touches outside it pass to the windows below.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        //设置悬浮层级 进行了版本兼容判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        layoutParams.format = PixelFormat.RGBA_8888;

        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

        // Offset in pixels from the top-left corner, because gravity is TOP | LEFT.
        layoutParams.x = 300;
        layoutParams.y = 300;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);


        windowManager.addView(view, layoutParams);
    }

    public static void hideFloatingWindow() {
        if (windowManager != null && view != null)

            if (view.isAttachedToWindow()) {
                try {
                    windowManager.removeView(view);
                    windowManager = null;
                    view = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }
}
