/*
 * Wraps one TCP client socket whose writes pass through a bounded queue drained by a single-thread
 * executor. connect() opens the socket with no-delay and a read timeout, tells listeners, then
 * starts a sender task. That task takes each queued buffer, writes and flushes it, and about every
 * 3 seconds reports throughput in Mbps. send() copies the caller's bytes and drops the oldest
 * queued buffers when the queue is full. close() stops the sender, empties the queue, closes the
 * socket, notifies listeners and the mirror callback, then forgets all listeners.
 */
package com.elmetra.mirror.manager.eshare;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.mirror.view.interfaces.ISocketListener;
import com.elmetra.mirror.view.interfaces.IVideoMirrorCallback;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class SocketProxy {
    protected Socket socket;
    private String host;
    private int port;
    private ArrayList<ISocketListener> listeners = new ArrayList<>();
    private IVideoMirrorCallback mIVideoMirrorCallback;
    /**
     * The queue capacity is read once when sendBuffer is built, so changing this field later does
     * not resize the queue.
     */
    protected int bufferSize = 300;
    protected BlockingQueue<byte[]> sendBuffer = new LinkedBlockingQueue<>(bufferSize);
    /**
     * One thread, so buffers go out in the order they were queued.
     */
    private ExecutorService sendExecutor = Executors.newSingleThreadExecutor();
    private SpeedMbpsCallback mSpeedMbpsCallback;

    public SocketProxy(String hostName, int _port) {
        host = hostName;
        port = _port;
    }

    public void setIVideoMirrorCallback(IVideoMirrorCallback iVideoMirrorCallback) {
        mIVideoMirrorCallback = iVideoMirrorCallback;
    }

    public void addCallback(ISocketListener listener) {
        listeners.add(listener);
    }

    public boolean connect() {
        // Defaults to a 5000 ms connect timeout and a 3000 ms read timeout.
        return connect(5000, 3000);
    }

    public boolean connect(int connectionTimeout, int readTimeoutValue) {
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(InetAddress.getByName(host), port),
                    connectionTimeout);
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(readTimeoutValue);
            LogUtil.d("SocketProxy", "socket connect successfully " + getIp());
            for (ISocketListener listener : listeners)
                listener.onConnected(host, port);

            // close() shuts the executor down, so a later connect() needs a new one to start a
            // sender.
            if (sendExecutor.isShutdown()) {
                sendExecutor = Executors.newSingleThreadExecutor();
            }
            // Runs until the thread is interrupted. A failed write reports socketDisconnected, and
            // the loop ends.
            sendExecutor.submit(() -> {
                // lastCost marks the start of the current 3-second window; totalSpendTime sums
                // only the nanoseconds spent in write and flush, so time spent waiting on the
                // queue is not counted.
                long lastCost = System.nanoTime();
                long lastSendLength = 0;
                long curTime = 0;
                float totalSpendTime = 0;
                while (!Thread.currentThread().isInterrupted()) {
                    try {
                        byte[] buf = sendBuffer.take();
                        long startSend = System.nanoTime();
                        long temp;
                        socket.getOutputStream().write(buf);
                        socket.getOutputStream().flush();
                        lastSendLength += buf.length;
                        curTime = System.nanoTime();
                        temp = curTime -  startSend;
                        totalSpendTime = totalSpendTime + (float) temp;
                        //每隔3S进行一次带宽占用率计算
                        if ((curTime - lastCost) > 3000000000L) {
                            //bits(b): 一个二进制数字0或者1,比特(b)是计算机中数据存储的最小单位。
                            //Bytes(B)：字节。1字节（Byte）=8比特（bit）
                            float mbps = ((8 * (lastSendLength) / (totalSpendTime/1000000000)) / 1048576L);
                            // For example, 3,145,728 bytes sent in 0.5 s of write time gives 8 ×
                            // 3,145,728 / 0.5 = 50,331,648 bits per second, which divided by
                            // 1,048,576 reports 48 Mbps.
                            if (mSpeedMbpsCallback != null) {
                                mSpeedMbpsCallback.onSpeedMbps(mbps);
                            }
                            LogUtil.i("SocketProxy","最近传输速度="+mbps+"Mbps");
                            // Starts a new window so each report covers only the last interval.
                            lastCost = curTime;
                            lastSendLength = 0;
                            totalSpendTime=0L;
                        }
                    } catch (Exception e) {
                        // close() interrupts take() through shutdownNow, which also lands here, so
                        // socketDisconnected can be reported both by this task and by close().
                        e.printStackTrace();
                        if (mIVideoMirrorCallback != null) {
                            mIVideoMirrorCallback.socketDisconnected();
                        }
                        LogUtil.d("SocketProxy", "exception send data failed." + getIp());
                        break;
                    }
                }
            });
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // On failure no sender task is started and the method returns false.
            for (ISocketListener listener : listeners)
                listener.onConnectFail(host, port, e);
            return false;
        }
    }

    private String getIp() {
        return " " +host + ":" + port;
    }

    public boolean send(byte[] data, int length) {
        // Copies only the first length bytes, so the caller can reuse data right away; copyOf pads
        // with zeros if length exceeds the array.
        byte[] buf = Arrays.copyOf(data, length);
        while (true) {
            if (sendBuffer.offer(buf)) {
                break;
            } else {
                // When all 300 slots are full, the oldest buffer is discarded until the new one
                // fits, so send never blocks and always returns true.
                sendBuffer.remove();
            }
        }

        return true;
    }
    public void clearSendBuffer() {
        // Discards buffers not yet written; the socket stays open.
        sendBuffer.clear();
    }

    public void close() {
        LogUtil.d("SocketProxy", "socket close " + getIp());
        sendExecutor.shutdownNow();
        sendBuffer.clear();
        if (socket != null) {
            try {
                socket.close();
                // The socket is set to null only when close succeeds.
                socket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        for (ISocketListener listener : listeners)
            listener.onDisconnected();

        if (mIVideoMirrorCallback != null) {
            mIVideoMirrorCallback.socketDisconnected();
        }

        // Listeners are dropped, so they must be added again before the next connect.
        listeners.clear();
    }

    /**
     * 设置传输速度（Mbps）回调
     */
    public void setSpeedMbpsCallback(SpeedMbpsCallback callback) {
        // Read by the sender thread at each 3-second report; when it is null, the rate is only
        // logged.
        mSpeedMbpsCallback = callback;
    }

    /**
     * Called on the sender thread with the rate in units of 1,048,576 bits per second.
     */
    public interface SpeedMbpsCallback{
        public void onSpeedMbps(float speedMbps);
    }
}
