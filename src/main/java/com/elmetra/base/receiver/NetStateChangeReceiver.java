/*
 * Keeps one shared receiver for connectivity broadcasts and passes each change of network kind to
 * a list of observers. registerReceiver binds it to the application context and posts a check to
 * the main looper. onReceive and that posted check both go through update, which reads the active
 * network, drops a repeat of the last reported kind and calls one observer method on each
 * observer. unRegisterReceiver resets the last kind, so the next registration reports again even
 * if nothing changed.
 */
package com.elmetra.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.elmetra.base.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态变化监听。Registered at run time; observers hear of a change of network kind
 * (none, mobile, Wi-Fi, Ethernet) on the main thread, and once, soon after registering the
 * receiver, of the kind in use then (never from inside registerObserver itself).
 */
public class NetStateChangeReceiver extends BroadcastReceiver {
    private static final String TAG = "NetStateChangeReceiver";

    /**
     * getNetworkType never returns NETWORK_UNKNOWN, so the first update after registering always
     * reports, whatever the network is.
     */
    static final int NETWORK_UNKNOWN = -2;
    static final int NETWORK_NONE = -1;

    private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<NetStateChangeObserver> mObservers = new ArrayList<>();
    private Context mRegisteredContext;
    /**
     * The kind last reported; NETWORK_UNKNOWN until the first report after registering.
     */
    private int mLastType = NETWORK_UNKNOWN;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            update(context);
        }
    }

    public static void registerReceiver(Context context) {
        Context app = context.getApplicationContext();
        // A second registration only posts another report, and the application context is stored
        // rather than the caller's, so an Activity passed in is not kept.
        if (INSTANCE.mRegisteredContext == null) {
            INSTANCE.mRegisteredContext = app;
            INSTANCE.mLastType = NETWORK_UNKNOWN;
            app.registerReceiver(INSTANCE, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // The sticky broadcast may or may not come; the current state is reported either way,
        // once, after the caller has finished registering.
        MAIN.post(() -> {
            // This check runs later on the main thread, so an unRegisterReceiver that comes before
            // it cancels the report.
            if (INSTANCE.mRegisteredContext != null) {
                INSTANCE.update(INSTANCE.mRegisteredContext);
            }
        });
    }

    public static void unRegisterReceiver(Context context) {
        if (INSTANCE.mRegisteredContext == null) {
            return;
        }
        try {
            // Unregistering uses the same context the receiver was registered on. An
            // IllegalArgumentException is only logged, so the state below is still reset.
            INSTANCE.mRegisteredContext.unregisterReceiver(INSTANCE);
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, "unRegisterReceiver: " + e.getMessage());
        }
        INSTANCE.mRegisteredContext = null;
        // Without this reset, a later registration on the same network would be taken as a repeat
        // and report nothing.
        INSTANCE.mLastType = NETWORK_UNKNOWN;
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        // Null and duplicates are ignored, so each observer is called at most once per change.
        if (observer != null && !INSTANCE.mObservers.contains(observer)) {
            INSTANCE.mObservers.add(observer);
        }
    }

    public static void unRegisterObserver(NetStateChangeObserver observer) {
        INSTANCE.mObservers.remove(observer);
    }

    static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Having no active network and having one that is not connected both count as
        // NETWORK_NONE; otherwise the raw ConnectivityManager type, such as TYPE_WIFI, is
        // returned.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType();
    }

    private void update(Context context) {
        int type = getNetworkType(context);
        // For example, two CONNECTIVITY_ACTION broadcasts while Wi-Fi stays up give the same type,
        // so only the first reaches observers.
        if (type == mLastType) {
            return;
        }
        mLastType = type;
        LogUtil.i(TAG, "network type now " + type);
        // Iterating over a copy lets an observer register or unregister from inside its callback
        // without a ConcurrentModificationException.
        for (NetStateChangeObserver observer : new ArrayList<>(mObservers)) {
            switch (type) {
                case NETWORK_NONE:
                    observer.onNetDisconnected();
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    observer.onWifiConnected();
                    break;
                case ConnectivityManager.TYPE_ETHERNET:
                    observer.onEthernetConnected();
                    break;
                // Every connected type other than Wi-Fi and Ethernet, mobile included, ends up
                // here and is reported as mobile.
                default:
                    observer.onMobileConnected();
                    break;
            }
        }
    }
}
