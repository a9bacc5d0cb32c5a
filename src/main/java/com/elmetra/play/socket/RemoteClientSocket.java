/*
 * A thread runs its own looper and writes strings to one TCP connection in the order they are
 * sent. sendRemoteData may be called from any thread: before the looper exists it queues the
 * strings, and after that it posts them to the writer handler on this thread. connect is a
 * separate call, and writes only succeed once it has made the link. exit closes the socket and
 * quits the looper.
 */
package com.elmetra.play.socket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elmetra.base.utils.LogUtil;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

public class RemoteClientSocket extends Thread {
    final String TAG = RemoteClientSocket.class.getName();
    private boolean exit;
    private Handler handler;
    private Socket client = new Socket();
    private SocketAddress socketAddress;
    private OutputStream socketOut;
    private final List<String> pending = new ArrayList<>();

    public RemoteClientSocket(String host, int port) {
        socketAddress = new InetSocketAddress(host, port);
    }

    public void connect() {
        // Connection errors are only printed. Later writes then throw inside the writer and are
        // dropped.
        try {
            client.setTcpNoDelay(true);
            client.connect(socketAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void run() {
        try {
            Looper.prepare();
            Handler writer = new Handler(Looper.myLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Each string is written as bytes of the platform default charset, with no
                    // separator between strings. A write error drops that one string.
                    if (msg.what == 0) {
                        try {
                            String content = (String) msg.obj;
                            LogUtil.e("RemoteSocket","sendRemoteData:"+content.toString());
                            socketOut = client.getOutputStream();
                            socketOut.write(content.getBytes());
                            socketOut.flush();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Returning false lets the Handler's own handleMessage run as well, and that
                    // base method does nothing here.
                    return false;
                }
            });
            // This block holds the same lock as sendRemoteData and exit. Pending data is posted in
            // order before any later send, and whichever of run and exit takes the lock first, the
            // looper ends up quit.
            synchronized (this) {
                handler = writer;
                if (exit) {
                    // Quitting before Looper.loop makes it return at once, and the pending sends
                    // below are then dropped.
                    Looper.myLooper().quit();
                }
                for (String data : pending) {
                    sendRemoteData(data);
                }
                pending.clear();
            }
            Looper.loop();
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
    }

    public synchronized void sendRemoteData(String data) {
        // handler is set only once run() has started. Data sent before that waits in pending.
        if (handler != null) {
            Message message = new Message();
            message.what = 0;
            message.obj = data;
            handler.sendMessage(message);
        } else {
            pending.add(data);
        }
    }


    /**
     * 完全退出该线程
     */
    public void exit() {
        // Later sends are dropped once the looper has quit.
        try {
            // Closing first makes a write that is in progress on the looper thread fail.
            client.close();
            client = null;
            this.exit = true;
            super.interrupt();
            synchronized (this) {
                if (handler != null) {
                    handler.getLooper().quit();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
