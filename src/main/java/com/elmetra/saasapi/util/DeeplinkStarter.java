/*
 * Turns a deep-link description, given as JSON or as a parsed DeeplinkDetail, into an Intent and
 * starts it from the held Context. When a package is named, it is checked for installation first.
 * A missing app is reported to OnNotInstalledListener and nothing starts, while a successful start
 * is reported to OnStartCompleteListener. Errors at any step are printed and swallowed, so callers
 * learn of a failure only by the absence of a callback.
 */
package com.elmetra.saasapi.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.elmetra.saasapi.bean.DeeplinkDetail;

import java.util.List;

public class DeeplinkStarter {
    private final Context context;

    public DeeplinkStarter(Context context) {
        this.context = context;
    }

    public void start(String strDetail, OnNotInstalledListener listener, OnStartCompleteListener completeListener) {
        try {
            Gson gson = new Gson();
            // Gson returns null for a null or empty string, and the null check in the overload
            // below turns that into a silent no-op.
            start(gson.fromJson(strDetail, DeeplinkDetail.class), listener, completeListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void start(String strDetail, OnNotInstalledListener listener) {
        start(strDetail, listener, null);
    }

    public void start(DeeplinkDetail deeplinkDetail, OnNotInstalledListener notInstalledListener, OnStartCompleteListener startCompleteListener) {
        if (deeplinkDetail == null) return;

        try {
            String pkg = deeplinkDetail.getPkg();
            String className = deeplinkDetail.getClassName();
            // A detail without a data object throws here and the catch below absorbs it, so no
            // intent starts and neither listener fires.
            String uri = deeplinkDetail.getData().getUri();
            int flag = deeplinkDetail.getFlag();
            String action = deeplinkDetail.getAction();
            List<DeeplinkDetail.Extra> extras = deeplinkDetail.getExtra();

            Intent intent = new Intent();
            if (!TextUtils.isEmpty(pkg)) {//判断应用是否安装
                if (PackageUtil.isAppInstalled(context, pkg)) {
                    // With a class name the intent is explicit; without one, the system picks an
                    // activity inside the package using the action and data set below.
                    if (!TextUtils.isEmpty(className)) {
                        intent.setClassName(pkg, className);
                    } else {
                        intent.setPackage(pkg);
                    }
                } else {
                    if (notInstalledListener != null) {
                        notInstalledListener.onNotInstalled(pkg);
                    }
                    return;
                }
            }
            // When pkg is empty, no package restriction is applied and the intent resolves by
            // action and data alone.
            if (!TextUtils.isEmpty(uri)) {
                intent.setData(Uri.parse(uri));
            }
            // Zero means the detail carried no flags. Started from a non-Activity context, Android
            // requires FLAG_ACTIVITY_NEW_TASK, which can only come from this value.
            if (flag != 0) {
                intent.setFlags(flag);
            }
            if (!TextUtils.isEmpty(action)) {
                intent.setAction(action);
            }
            if (extras != null && extras.size() > 0) {
                for (DeeplinkDetail.Extra extra : extras) {
                    intent.putExtra(extra.getKey(), extra.getValue());
                }
            }

            context.startActivity(intent);
            // Reached only when startActivity did not throw; pkg may be empty here for an implicit
            // link.
            if (startCompleteListener != null) {
                startCompleteListener.onStartComplete(pkg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnNotInstalledListener {
        void onNotInstalled(String pkg);
    }

    public interface OnStartCompleteListener {
        void onStartComplete(String pkg);
    }
}
