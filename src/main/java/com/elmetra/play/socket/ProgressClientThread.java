/*
 * A background thread reads length-prefixed text frames from one TCP connection and hands each
 * frame's text to a handler. The caller must call connect before starting the thread. run reads
 * the socket as it stands, and a read on an unconnected socket throws and ends the thread. exit
 * closes the socket from another thread to stop a blocked read.
 */
package com.elmetra.play.socket;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.mirror.manager.io.ByteObjectOutputStream;
import com.elmetra.mirror.manager.server.DataPackList;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

/**
 * Reads the socket and posts each frame's payload to the handler as what=1, delayed by 100 ms.
 */
public class ProgressClientThread extends Thread {
    final String TAG = ProgressClientThread.class.getName();

    private boolean exit;
    private DataPackList dataPackList = new DataPackList();

    public ProgressClientThread(String host, int port) {
        socketAddress = new InetSocketAddress(host, port);
    }


    Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    private OutputStream socketout;
    private ByteObjectOutputStream dataOutput;

    /**
     * TCP_NODELAY is set before connecting. connect has no timeout, so it blocks the calling
     * thread until the connection succeeds or fails, and a failure is thrown to the caller.
     */
    public void connect() throws Exception {
        client.setTcpNoDelay(true);
        client.connect(socketAddress);
    }

    /**
     * Sends one urgent byte of value 255 as a probe. If sending throws, what=10 is posted to the
     * given handler after 200 ms. A null client sends nothing and posts nothing.
     */
    public void sendUrgentData(final Handler mHandler) {
        try {
            Log.d("ProgressClientThread", "ProgressClientThread sendUrgentData:");
            if (client != null) {
                client.sendUrgentData(255);
            }
        } catch (Exception e) {
            Log.d("ProgressClientThread", "ProgressClientThread sendUrgentData Exception");

            mHandler.sendEmptyMessageDelayed(10,200);
        }
    }

    private Socket client = new Socket();
    private SocketAddress socketAddress;

    public void run() {
        try {
            while (!exit) {
                DataInputStream inputStream = new DataInputStream(client.getInputStream());
                byte[] buf = new byte[4];

                // 前4个字节为长度，其后为数据
                while (true) {
                    // Each frame is 4 bytes of length text, then that many bytes of data, however
                    // the frames are split across or joined in reads. The end of the stream ends
                    // the thread through the catch.
                    inputStream.readFully(buf);
                    String length = new String(buf, 0, 4);
                    // Example: the text "  12" trims to 12, so 12 bytes are read as the body.
                    // Length text that is not a number throws, and the thread ends through the
                    // catch.
                    byte[] body = new byte[Integer.parseInt(length.trim())];
                    inputStream.readFully(body);
                    String data = new String(body);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = data;
                    // Without a handler, frames are still read from the stream but are dropped.
                    if (handler != null) {
                        handler.sendMessageDelayed(msg, 100);
                    }
                    LogUtil.e("MediaRenderRroxy", " client length:" + length + "--data:" + data + "--(handler != null) :" + (handler != null));
                }
            }
        } catch (Throwable t) {

            t.printStackTrace();
        } finally {
            try {
                client.close();
            } catch (Throwable localThrowable) {

                localThrowable.printStackTrace();
            }
        }
        exit = true;
        Log.d(TAG, "退出成功");

    }

    /**
     * 完全退出该线程
     */
    public void exit() {
        // Closing the socket makes a blocked readFully in run throw, which ends the loop. The flag
        // alone would not stop it, since the inner loop never checks it.
        this.exit = true;
        try {
            if (client != null) {
                client.close();
                client = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        super.interrupt();
    }

}
