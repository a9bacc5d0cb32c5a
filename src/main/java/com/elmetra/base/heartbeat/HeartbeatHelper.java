/*
 * Tracks which hosts are alive using a flag map and delayed messages on a private handler thread.
 * checkHeartbeat sets a host's flag to false and schedules a check 20 seconds later, and
 * onReceived or beat set the flag to true in the meantime. When the check fires, a true flag
 * re-arms the check and reports onBeat to every listener. A false or missing flag removes the host
 * and reports onClosed. Listener callbacks run on the handler thread, not on the thread that
 * reported the beat.
 */
package com.elmetra.base.heartbeat;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class HeartbeatHelper {

    /**
     * Created on the first getInstance call.
     */
    private static HeartbeatHelper instance;

    /**
     * Host to whether a beat arrived since its last check; a host with no entry is not being
     * tracked.
     */
    private final Map<String, Boolean> mHeartBeatMap = new ConcurrentHashMap<>();

    private final List<HeartbeatClientListener> mListeners = new CopyOnWriteArrayList<>();

    private final Handler mHandler;

    /**
     * All heartbeat checks and listener callbacks run on the looper of this started HandlerThread.
     */
    private HeartbeatHelper() {
        HandlerThread handlerThread = new HandlerThread("HeartbeatHelper");
        handlerThread.start();

        // 使用handler发消息检查心跳，是想着可以延时处理
        mHandler = new Handler(handlerThread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
                // What 0 is the only message kind, and only checkHeartbeat posts it.
                switch (msg.what) {
                    case 0 -> {
                        Bundle bundle = (Bundle) msg.obj;
                        String hostname = bundle.getString("device");
                        // A message without a host name is dropped, so no callback fires.
                        if (TextUtils.isEmpty(hostname)) {
                            return;
                        }

                        // A null flag, meaning the host was already removed, counts the same as
                        // false.
                        Boolean isBeat = mHeartBeatMap.get(hostname);
                        if (isBeat != null && isBeat) {
                            // 设备心跳正常，再次发送检查消息
                            checkHeartbeat(hostname);

                            // 通知收到了心跳包
                            for (HeartbeatClientListener listener : mListeners) {
                                listener.onBeat(hostname);
                            }
                        } else {
                            // 设备心跳异常
                            mHeartBeatMap.remove(hostname);

                            // 通知设备掉线
                            for (HeartbeatClientListener listener : mListeners) {
                                listener.onClosed(hostname);
                            }
                        }
                    }
                }
            }
        };
    }

    public static HeartbeatHelper getInstance() {
        if (instance == null) {
            instance = new HeartbeatHelper();
        }
        return instance;
    }

    /** 检查心跳*/
    public void checkHeartbeat(String host) {

        // The flag is reset before the check is queued, so only a beat within the next 20 seconds
        // keeps the host alive.
        mHeartBeatMap.put(host, false);

        // 20秒后收不到设备的心跳包，则认为设备掉线
        Message message = mHandler.obtainMessage(0);
        Bundle bundle = new Bundle();
        bundle.putString("device", host);
        message.obj = bundle;
        mHandler.sendMessageDelayed(message, 20000L);
    }

    /**
     * 已经收到心跳包了
     */
    public void onReceived(String host) {
        // The first beat from an unknown host only starts tracking. For example, onReceived at 0 s
        // stores false and queues a check for 20 s, a beat at 10 s sets true, and the check at 20
        // s reports onBeat and queues the next one for 40 s.
        if (mHeartBeatMap.containsKey(host)) {
            mHeartBeatMap.put(host, true);
        } else {
            checkHeartbeat(host);
        }
    }

    /** 心跳回调*/
    public void addListener(HeartbeatClientListener listener) {
        mListeners.add(listener);
    }

    /** 移出心跳回调*/
    public void removeListener(HeartbeatClientListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Unlike onReceived, this sets true even for an untracked host, which adds the entry without
     * queuing any check.
     */
    public void beat(String host) {
        mHeartBeatMap.put(host, true);
    }

}
