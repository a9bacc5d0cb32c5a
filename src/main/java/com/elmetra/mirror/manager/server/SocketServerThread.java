package com.elmetra.mirror.manager.server;

import android.content.Context;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.mirror.manager.MirrorManager;
import com.elmetra.mirror.manager.server.read.ServerReaderHandler;
import com.elmetra.mirror.manager.util.CloseUtils;
import com.xuhao.didi.core.pojo.OriginalData;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * 接收视频数据的TCP服务线程: accepts the peer that mirrors to this phone, starts the player for it
 * and reads its length-framed packs into the DataPackList. A new peer replaces the current one.
 */
public class SocketServerThread extends Thread {
    private static final String TAG = "SocketServerThread";
    /** The peer being read; static, because the player screen ends it through onActivityFinish. */
    private static ServerReaderHandler currentHandler;
    private final int port;
    private final Context context;
    private DataPackList dataPackList;
    private volatile ServerSocket serverSocket;
    private volatile boolean exit;

    public SocketServerThread(int port, Context context) {
        super(TAG);
        this.port = port;
        this.context = context;
    }

    public void setDataPackList(DataPackList dataPackList) {
        this.dataPackList = dataPackList;
    }

    @Override
    public void run() {
        try {
            serverSocket = new ServerSocket(port);
            // exit() may have come before the socket was there to close
            while (!exit) {
                Socket socket = serverSocket.accept();
                SocketLogUtil.d("SocketServerThread accept " + socket.getRemoteSocketAddress());
                onActivityFinish();
                MirrorManager.startPlayer(socket);
                ServerReaderHandler handler = new ServerReaderHandler(socket, dataPackList, "Video") {
                    @Override
                    protected void readComplete(Object data) {
                        try {
                            dataPackList.putDataPack(((OriginalData) data).getBodyBytes());
                        } catch (Exception e) {
                            LogUtil.e(TAG, "bad pack: " + e);
                        }
                    }
                };
                synchronized (SocketServerThread.class) {
                    currentHandler = handler;
                }
                handler.readToPrint();
            }
        } catch (IOException e) {
            LogUtil.d(TAG, "server end: " + e);
        } finally {
            CloseUtils.close(serverSocket);
        }
    }

    /** The user left the player: the current peer is let go. */
    public static synchronized void onActivityFinish() {
        if (currentHandler != null) {
            currentHandler.exit();
            currentHandler = null;
        }
    }

    public void exit() {
        exit = true;
        CloseUtils.close(serverSocket);
        onActivityFinish();
        interrupt();
    }
}
