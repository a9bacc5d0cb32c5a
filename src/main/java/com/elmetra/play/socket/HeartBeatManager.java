/*
 * Keeps one heartbeat connection to a device alive and reports its state to registered callbacks.
 * Public calls only post messages, so every socket action (connect, send, receive, check, close)
 * runs in turn on one handler thread. The socket listener turns connect, fail and disconnect
 * events into messages on that same thread. After a connect succeeds, a receive poll runs every
 * 100 ms and each line read triggers a "beat" reply. Every 5 s a check judges the line count of
 * the last period and either keeps the loops going or closes the socket.
 */
package com.elmetra.play.socket;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.dlna.cling.bean.DeviceInfo;
import com.elmetra.mirror.manager.eshare.SocketProxy;
import com.elmetra.mirror.view.interfaces.ISocketListener;
import com.elmetra.play.manager.IHeartbeatCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HeartBeatManager {

    /**
     * Each liveness verdict covers the lines counted over about 5 s, which is roughly fifty 100 ms
     * receive polls.
     */
    private final int CHECK_HEARTBEAT_PERIOD = 5 * 1000;//检查心跳频率
    private final int SEND_HEARTBEAT_PERIOD = 1000;//发送心跳频率
    /**
     * The receive poll reschedules itself with this delay only while a socket exists.
     */
    private final int RECEIVE_HEARTBEAT_PERIOD = 100;//接收心跳频率

    /**
     * Created on the first getInstance call and dropped by clear. The next call then builds a new
     * manager, which starts its own handler thread.
     */
    private static HeartBeatManager instance;

    /**
     * 连接
     */
    private static final int MSG_CONNECT = 0;
    /**
     * 连接成功
     */
    private static final int MSG_CONNECT_SUCCESS = 1;
    /**
     * 连接失败
     */
    private static final int MSG_CONNECT_FAILED = 2;
    /**
     * 连接断开
     */
    private static final int MSG_DISCONNECTED = 3;

    /**
     * 发送心跳
     */
    private static final int MSG_SEND_HEARTBEAT = 4;

    /**
     * 接收心跳
     */
    private static final int MSG_RECEIVE_HEARTBEAT = 5;

    /**
     * 检查心跳
     */
    private static final int MSG_CHECK_HEARTBEAT = 6;

    /**
     * 停止心跳
     */
    private static final int MSG_STOP = 7;

    /**
     * 发送BYE包 通知服务端关闭连接
     */
    private static final int MSG_BYE = 8;

    /**
     * These callbacks are called on the heartbeat thread, from the handler.
     */
    private List<IHeartbeatCallback> mCallbacks = new ArrayList<>();

    /**
     * Null when no connection is open or being opened. MSG_CONNECT creates a socket only when this
     * is null, and the fail, disconnect and stop paths set it back to null so a later start can
     * connect again.
     */
    private HeartbeatSocket mHeartbeatSocket;
    private Handler mHandler;
    private boolean isConnected = false;//Socket 已连接
    private static final String TAG = "HeartBeatManager";
    private DeviceInfo mDevice;

    /**
     * socket监听
     */
    private final ISocketListener mSocketListener = new ISocketListener() {
        @Override
        public void onConnected(String host, int port) {
            LogUtil.e(TAG, "onConnected:host=" + host + " port=" + port);
            // The flag is set before the message is posted, so a MSG_CONNECT handled afterwards
            // sees the link as up.
            isConnected = true;
            mHandler.sendEmptyMessage(MSG_CONNECT_SUCCESS);
        }

        @Override
        public void onConnectFail(String host, int port, IOException e) {
            LogUtil.e(TAG, "onConnectFail");
            isConnected = false;
            mHandler.sendEmptyMessage(MSG_CONNECT_FAILED);
        }

        @Override
        public void onDisconnected() {
            LogUtil.e(TAG, "onDisconnected");
            isConnected = false;
            mHandler.sendEmptyMessage(MSG_DISCONNECTED);
        }
    };

    public static HeartBeatManager getInstance() {
        if (instance == null) {
            instance = new HeartBeatManager();
        }
        return instance;
    }

    /**
     * Each construction starts its own "heartbeat" thread, and all message handling below runs on
     * its looper.
     */
    private HeartBeatManager() {

        HandlerThread thread = new HandlerThread("heartbeat");
        thread.start();
        mHandler = new Handler(thread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_CONNECT:
                        // A start while connected does not reconnect; it only repeats onConnected
                        // to the callbacks. A start while a connect is still pending (socket set,
                        // flag not yet true) is ignored.
                        if (!isConnected) {
                            if (mHeartbeatSocket == null) {
                                Bundle data = (Bundle) msg.obj;
                                mHeartbeatSocket = new HeartbeatSocket(data.getString("ip"), data.getInt("port"));
                                mHeartbeatSocket.addCallback(mSocketListener);
                                // The listener is added before connect so that the result of this
                                // attempt reaches it.
                                mHeartbeatSocket.connect(5000, 3000);
                            }
                        } else {
                            for (IHeartbeatCallback callback : mCallbacks){
                                callback.onConnected(mDevice);
                            }
                        }
                        break;
                    // Starts the three loops: the first check after one full period, one heartbeat
                    // sent now, and the receive poll now.
                    case MSG_CONNECT_SUCCESS://连接成功
                        //每5秒检测一次
                        mHandler.sendEmptyMessageDelayed(MSG_CHECK_HEARTBEAT, CHECK_HEARTBEAT_PERIOD);
                        //发送心跳
                        mHandler.sendEmptyMessage(MSG_SEND_HEARTBEAT);
                        //接收心跳
                        mHandler.sendEmptyMessage(MSG_RECEIVE_HEARTBEAT);
                        for (IHeartbeatCallback callback : mCallbacks){
                            callback.onConnected(mDevice);
                        }
                        break;
                    case MSG_CONNECT_FAILED:
                        // Dropping the failed socket lets the next start create a new one.
                        mHeartbeatSocket = null;
                        for (IHeartbeatCallback callback : mCallbacks){
                            callback.onConnectFail();
                        }
                        break;
                    case MSG_DISCONNECTED:
                        LogUtil.e(TAG, "socket disconnected");
                        mHeartbeatSocket = null;
                        // Removing the queued loop messages means a later reconnect does not run a
                        // second copy of each loop alongside the new one.
                        mHandler.removeMessages(MSG_SEND_HEARTBEAT);
                        mHandler.removeMessages(MSG_RECEIVE_HEARTBEAT);
                        mHandler.removeMessages(MSG_CHECK_HEARTBEAT);
                        for (IHeartbeatCallback callback : mCallbacks){
                            callback.onDisconnected();
                        }
                        break;
                    case MSG_SEND_HEARTBEAT:
                        if (mHeartbeatSocket != null) {
                            // Sends the plain text "beat" with no line end. Apart from the first
                            // send after connect, this runs once for each line received.
                            boolean result = mHeartbeatSocket.sendHeartBeat("beat");
                            LogUtil.e(TAG, "心跳发送结果：" + (result ? "成功" : "失败"));
                        }
                        break;
                    case MSG_RECEIVE_HEARTBEAT:
                        if (mHeartbeatSocket != null) {
                            mHeartbeatSocket.receiveHeartbeat();
                            // Rescheduled after each read, so polls are 100 ms apart plus however
                            // long readLine takes.
                            mHandler.sendEmptyMessageDelayed(MSG_RECEIVE_HEARTBEAT, RECEIVE_HEARTBEAT_PERIOD);
                        }
                        break;
                    // The line count is reset only after a live verdict. On a dead verdict the
                    // check is not rescheduled, so the loop ends. The stop closes the socket,
                    // whose listener then reports MSG_DISCONNECTED.
                    case MSG_CHECK_HEARTBEAT:
                        if (mHeartbeatSocket != null) {
                            if (mHeartbeatSocket.isServerAlive()) {
                                mHeartbeatSocket.resetHeartbeatCount();
                                mHandler.sendEmptyMessageDelayed(MSG_CHECK_HEARTBEAT,CHECK_HEARTBEAT_PERIOD);
                            } else {
                                mHandler.sendEmptyMessage(MSG_STOP);
                            }
                        }
                        break;
                    case MSG_STOP:
                        // Only closes a link that the listener reported as up. A stop during a
                        // pending connect does nothing.
                        if (isConnected && mHeartbeatSocket != null) {
                            mHeartbeatSocket.close();
                            mHeartbeatSocket = null;
                        }
                        break;
                    case MSG_BYE:
                        if (mHeartbeatSocket != null) {
                            // Sends "bye" over the open socket but changes no state. The socket
                            // stays open until a stop or a disconnect.
                            boolean result = mHeartbeatSocket.sendHeartBeat("bye");
                            LogUtil.e(TAG, "主动断开连接发送结果：" + (result ? "成功" : "失败"));
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /***
     * 开始发送心跳
     */
    public void start(DeviceInfo device,int port,IHeartbeatCallback callback) {
        // Here the same callback is added only once, unlike addCallback, which allows duplicates.
        // Only the device's ip and the given port travel to the handler thread, in a Bundle.
        mDevice = device;
        if (!mCallbacks.contains(callback)){
            mCallbacks.add(callback);
        }
        Message msg = mHandler.obtainMessage(MSG_CONNECT);
        Bundle data = new Bundle();
        data.putString("ip", device.getIp());
        data.putInt("port", port);
        msg.obj = data;
        mHandler.sendMessage(msg);
    }

    /**
     * 主动断开socket通知 如果是已连接状态
     */
    public void bye() {
        mHandler.sendEmptyMessage(MSG_BYE);
    }

    /**
     * 手动关闭socket
     */
    public void stop() {
        mHandler.sendEmptyMessage(MSG_STOP);

    }

    /**
     * Drops the singleton, the device and the callbacks. This manager's handler thread and any
     * open socket are left as they are, and their later results reach no callback unless one is
     * added again.
     */
    public void clear() {
        instance = null;
        mDevice = null;
        removeCallback();
    }

    /**
     * Adds without a duplicate check, so a callback added twice is called twice per event.
     */
    public void addCallback(IHeartbeatCallback callback) {
        mCallbacks.add(callback);
    }

    public void removeCallback() {
        mCallbacks.clear();
    }

    /**
     * Being an inner class, it posts to the manager's handler directly. It counts received lines
     * per check period and judges liveness from them.
     */
    public class HeartbeatSocket extends SocketProxy {
        /**
         * Lines read since the last reset. It is reset only after a live verdict.
         */
        private int heartbeatCountInPeriod = 0;
        /**
         * Consecutive checks in which no line arrived.
         */
        private int failCount = 0;
        /**
         * How many silent checks in a row are tolerated: 3 after a period of 0 to 2 lines, and 1
         * after a period of 3 or more lines.
         */
        private int canFailCount = 3;
        /**
         * Line count of the previous period that ended with a live verdict.
         */
        private int lastHeartbeatCountInPeriod = 0;
        private BufferedReader reader;

        public HeartbeatSocket(String host, int port) {
            super(host, port);
        }

        /**
         * 检查socket server是否存活
         */
        public boolean isServerAlive() {
            // Example: a period with 4 lines returns true and leaves canFailCount at 1 and the
            // last count at 4, so the next silent period makes failCount 1 and returns false.
            // After a period of 2 lines, silent periods give true, true, then false on the third,
            // because each silent pass sets canFailCount back to 3 and the last count to 0.
            LogUtil.d(TAG,"heartbeatCountInPeriod="+heartbeatCountInPeriod);
            boolean isValidHeartbeat = heartbeatCountInPeriod > 0;
            if (!isValidHeartbeat) {//此次周期内没有收到心跳
                failCount++;
                if (failCount >= canFailCount || lastHeartbeatCountInPeriod >= 4) {
                    return false;
                }
            } else {
                failCount = 0;
            }
            if (heartbeatCountInPeriod <= 2) {//心跳较少时允许连续多个周期没有心跳
                canFailCount = 3;
            } else {
                canFailCount = 1;
            }
            lastHeartbeatCountInPeriod = heartbeatCountInPeriod;
            return true;
        }

        /**
         * 重置心跳计数
         */
        public void resetHeartbeatCount() {
            heartbeatCountInPeriod = 0;
        }

        /**
         * 接收心跳
         */
        public void receiveHeartbeat() {
            try {
                // Any non-null line counts, whatever its content. End of stream and exceptions add
                // nothing, so they show up only as silent periods. One reader serves the socket,
                // so lines that it has buffered are read by the next polls.
                if (reader == null) {
                    reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                }
                String line = reader.readLine();
                if (line != null) {
                    heartbeatCountInPeriod++;
                    LogUtil.e(TAG, "Received: " + line);
                    mHandler.sendEmptyMessage(MSG_SEND_HEARTBEAT);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 发送心跳
         */
        public boolean sendHeartBeat(String hb) {
            LogUtil.e(TAG, "sendHeartBeat:" + hb);
            boolean result = false;
            try {
                // getBytes uses the platform default charset, and no line end or length is added.
                // An IOException gives false rather than being thrown.
                byte[] buf = hb.getBytes();
                socket.getOutputStream().write(buf, 0, buf.length);
                //刷新缓存流
                socket.getOutputStream().flush();
                result = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }
    }
}
