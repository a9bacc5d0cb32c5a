/*
 * begin stores the listener, registers mScreenReceiver for screen-on, screen-off and user-present
 * broadcasts, and reports the current screen state once straight away. After that, the receiver
 * forwards each matching broadcast to the same listener.
 */
package com.elmetra.play.interfaces;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * 屏幕亮、灭和解锁监听。begin registers on the given Context, so the receiver lives as long as
 * that Context does.
 */
public class ScreenListener {
    private final Context mContext;
    private ScreenStateListener mScreenStateListener;

    public ScreenListener(Context context) {
        mContext = context;
    }

    private final BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A broadcast that arrives while no listener is set is dropped.
            if (mScreenStateListener == null || action == null) {
                return;
            }
            switch (action) {
                case Intent.ACTION_SCREEN_ON:
                    mScreenStateListener.onScreenOn();
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    mScreenStateListener.onScreenOff();
                    break;
                case Intent.ACTION_USER_PRESENT:
                    mScreenStateListener.onUserPresent();
                    break;
                // The filter lets only the three actions above through, so other actions never
                // reach this point.
                default:
                    break;
            }
        }
    };

    /**
     * Starts listening and reports the screen's state now (on or off).
     */
    public void begin(ScreenStateListener listener) {
        mScreenStateListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Screen-on and screen-off broadcasts are delivered only to receivers registered in code,
        // which is why this is done here rather than in the manifest.
        mContext.registerReceiver(mScreenReceiver, filter);
        PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        // If PowerManager is unavailable, the screen is assumed to be on. isInteractive is true
        // while the screen is on, so a phone in standby reports onScreenOff.
        if (pm == null || pm.isInteractive()) {
            // This initial call tells the listener the starting state without waiting for the next
            // change.
            listener.onScreenOn();
        } else {
            listener.onScreenOff();
        }
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
