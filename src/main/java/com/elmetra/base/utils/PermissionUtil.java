package com.elmetra.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elmetra.dms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：检查、申请、结果处理和说明弹窗。Requests go through the Activity that the given
 * Context is, so their results arrive in that Activity's onRequestPermissionsResult.
 */
public class PermissionUtil {
    private static final String TAG = "PermissionUtil";

    /**
     * Called when every permission asked for is already granted.
     */
    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    /**
     * Outcome of a request, worked out again from the current grant state.
     */
    public interface PermissionCheckCallBack {
        void onHasPermission();

        /**
         * Some were refused, and the system would still show its dialog for them.
         */
        void onUserHasAlreadyTurnedDown(String... permission);

        /**
         * Some were refused with "don't ask again": only the app settings can grant them now.
         */
        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static String[] deniedOf(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    /**
     * Runs the callback at once when all are granted; otherwise asks for the missing ones with
     * requestCode, and the caller's onRequestPermissionsResult takes over.
     */
    public static void checkAndRequestMorePermissions(Context context, String[] permissions, int requestCode,
                                                      PermissionRequestSuccessCallBack callBack) {
        String[] denied = deniedOf(context, permissions);
        if (denied.length == 0) {
            if (callBack != null) {
                callBack.onHasPermission();
            }
        } else {
            requestMorePermissions(context, denied, requestCode);
        }
    }

    /**
     * Asks for one permission unless it is granted; returns whether it was granted already.
     */
    public static boolean checkAndRequestPermission(Context context, String permission, int requestCode) {
        if (isGranted(context, permission)) {
            return true;
        }
        requestMorePermissions(context, new String[]{permission}, requestCode);
        return false;
    }

    /**
     * Asks for those of the permissions that are not granted yet.
     */
    public static void requestMorePermissions(Context context, String[] permissions, int requestCode) {
        String[] denied = deniedOf(context, permissions);
        if (denied.length == 0) {
            return;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, denied, requestCode);
        } else {
            LogUtil.e(TAG, "requestMorePermissions needs an Activity, got " + context);
        }
    }

    /**
     * For onRequestPermissionsResult: checks the permissions again and reports the outcome.
     */
    public static void onRequestMorePermissionsResult(Context context, String[] permissions, PermissionCheckCallBack callBack) {
        String[] denied = deniedOf(context, permissions);
        if (denied.length == 0) {
            callBack.onHasPermission();
            return;
        }
        boolean canAskAgain = false;
        if (context instanceof Activity) {
            for (String permission : denied) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    canAskAgain = true;
                    break;
                }
            }
        }
        if (canAskAgain) {
            callBack.onUserHasAlreadyTurnedDown(denied);
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(denied);
        }
    }

    /**
     * Says why the permissions are needed; the OK button runs onSureClickListener (usually a new
     * request).
     */
    public static void showExplainDialog(Context context, String[] permissions, DialogInterface.OnClickListener onSureClickListener) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.permission_title)
                .setMessage(R.string.permission_des)
                .setPositiveButton(R.string.dialog_ok, onSureClickListener)
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    /**
     * Tells the user to grant the named permission in the app settings, and opens them on OK.
     */
    public static void showToAppSettingDialog(Context context, String permissionName) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.permission_title)
                .setMessage(context.getString(R.string.permission_to_setting, permissionName))
                .setPositiveButton(R.string.dialog_toSeting, (dialog, which) -> toAppSetting(context))
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    private static void toAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e(TAG, "toAppSetting: " + e.getMessage());
        }
    }
}
