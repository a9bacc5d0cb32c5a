/*
 * Checks whether a DLNA peer is still alive by sending a heartbeat command and then waiting 5
 * seconds on a private HandlerThread. Replies are reported through setHasHeartBeat. When the
 * timeout, message 0, fires, it resends if a reply came in, lets one missed round pass by clearing
 * isDLNAConnected, and on the next miss calls onDisconnected and stops rescheduling.
 * startHeartbeat(device, callback) must run first so that the device and the callback are set.
 */
package com.elmetra.play.manager;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.dlna.cling.DLNAManager;
import com.elmetra.dlna.cling.bean.DeviceInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public class DLNAHeartbeatManager {

    private static final String TAG = "DLNAHeartbeat";

    private final Context mContext;
    private final HandlerThread mHandlerThread;
    private final Handler mHandler;

    /**
     * True once a reply has arrived since the last send; each send clears it.
     */
    private AtomicBoolean hasHeartBeat = new AtomicBoolean(false);
    /**
     * Also serves as the grace flag for one missed round.
     */
    private final AtomicBoolean isDLNAConnected = new AtomicBoolean(false);
    private IHeartbeatCallback mHeartbeatCallback;

    private String mLocalIpStr;
    private DeviceInfo mDevice;

    public DLNAHeartbeatManager(Context context) {
        mContext = context;

        mHandlerThread = new HandlerThread("DLNA heartbeat");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 0) {
                    if (hasHeartBeat.get()) {
                        LogUtil.i(TAG, "handleMessage hasHeartBeat=true");
                        startHeartbeat();
                    } else {
                        // Trace with no replies after a start at 0 s: at 5 s the flag goes from
                        // true to false and the heartbeat is resent; at 10 s onDisconnected is
                        // called. So a loss is reported about 10 s after the last reply.
                        if (isDLNAConnected.compareAndSet(true, false)) {
                            LogUtil.i(TAG, "handleMessage hasHeartBeat=false");
                            startHeartbeat();
                        } else {
                            if (mHeartbeatCallback != null) {
                                mHeartbeatCallback.onDisconnected();
                                LogUtil.i(TAG, "handleMessage hasHeartBeat=false onDisconnected");
                                isDLNAConnected.set(false);
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * The flag is cleared after sending, so only a reply to this send counts, and pending timeouts
     * are removed so that just one timer runs.
     */
    private void startHeartbeat() {
        LogUtil.i(TAG, "startHeartbeat");
        sendHeartbeat();
        hasHeartBeat.set(false);
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 5000);
    }

    public void startHeartbeat(DeviceInfo currDevice, IHeartbeatCallback heartbeatCallback) {
        mDevice = currDevice;
        mHeartbeatCallback = heartbeatCallback;
        startHeartbeat();
        // This is set after the first cycle, giving the first missed reply its grace round.
        isDLNAConnected.set(true);
    }

    /**
     * The handler thread keeps running. The cached IP is cleared so the next send reads the
     * address again.
     */
    public void stopHeartbeat() {
        mLocalIpStr = null;
        mHandler.removeMessages(0);
    }

    public void sendHeartbeat() {
        if (TextUtils.isEmpty(mLocalIpStr)) {
            mLocalIpStr = DLNAManager.getLocalIpStr(mContext);
        }
        DMSDeviceManager.getInstance(mContext).sendRemoteControlEvent(3,
                "COMMAND_HEARTBEAT=" + mLocalIpStr);
    }

    public boolean getHasHeartbeat() {
        return hasHeartBeat.get();
    }

    public void setHasHeartBeat(boolean hasHeartBeat) {
        LogUtil.i(TAG, "hasHeartBeat=" + hasHeartBeat);
        // A reply that arrives while disconnected marks the link connected, restarts the timeout
        // if none is pending and calls onConnected. The callback must already be set by
        // startHeartbeat.
        if (hasHeartBeat&&!isDLNAConnected.get()){
            isDLNAConnected.set(true);
            if (!mHandler.hasMessages(0)) {
                mHandler.sendEmptyMessageDelayed(0, 5000);
            }
            mHeartbeatCallback.onConnected(mDevice);
        }
        this.hasHeartBeat.set(hasHeartBeat);
    }
}
