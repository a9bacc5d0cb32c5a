/*
 * Accepts TCP connections on the heartbeat port and runs one HeartbeatThread per client address,
 * replacing any earlier thread for the same address. Each client thread counts every read as a
 * beat, notifies listeners with onBeat, and answers with a line after a one-second pause. A task
 * that runs every five seconds inspects the count and closes the connection when beats stop.
 * Closing reports onClosed unless a newer thread now owns that address. exit stops the accept
 * loop, signals every client thread, closes the server socket and clears the singleton, so a later
 * getInstance builds a fresh server.
 */
package com.elmetra.base.heartbeat;

import com.elmetra.base.BaseContracts;
import com.elmetra.base.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class HeartbeatSocketServer extends Thread {
    private final String TAG = "HeartbeatSocketServer";
    /**
     * Static, so run reuses a socket that is still set instead of binding a new one.
     */
    private static ServerSocket serverSocket;
    private static volatile HeartbeatSocketServer instance;
    /**
     * Client host address to the newest HeartbeatThread serving it.
     */
    private final Map<String, HeartbeatThread> mHeartbeatThreadMap = new ConcurrentHashMap<>();
    private boolean exit = false;
    private final List<HeartbeatClientListener> mListeners = new CopyOnWriteArrayList<>();

    public static HeartbeatSocketServer getInstance() {
        if (instance == null) {
            instance = new HeartbeatSocketServer();
        }
        return instance;
    }

    @Override
    public void run() {
        try {

            if (serverSocket == null) {
                serverSocket = new ServerSocket();
                // Address reuse must be set before bind to take effect, and it lets the port be
                // bound again soon after an earlier socket closes.
                serverSocket.setReuseAddress(true);
                serverSocket.bind(new InetSocketAddress(BaseContracts.HEART_BEAT_PORT));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // An unbound socket cannot accept, so it is released and the thread ends below.
            if (serverSocket != null) {
                try {
                    serverSocket.close();
                } catch (IOException ignored) {
                }
                serverSocket = null;
            }
        }

        // Reached with null only when creating or binding failed, in which case the server thread
        // ends without accepting.
        if (serverSocket == null) {
            return;
        }
        LogUtil.d(TAG, "run: ServerSocket创建，等待连接");

        // exit closes the server socket, which makes a blocked accept throw; the exception is
        // logged, and the loop then sees the flag.
        while (!exit) {
            try {
                Socket client = serverSocket.accept();
                LogUtil.d(TAG, "run: 客户端已连接:" + client.getInetAddress().getHostAddress());

                // The older thread for this address is only flagged to exit and its socket stays
                // open, so it stops after its current read returns, and it reports no onClosed
                // because the map already points at the new thread.
                if (mHeartbeatThreadMap.containsKey(client.getInetAddress().getHostAddress())) {
                    HeartbeatThread heartbeatThread = mHeartbeatThreadMap.get(client.getInetAddress().getHostAddress());
                    if (heartbeatThread != null) {
                        heartbeatThread.exit();
                    }
                }

                HeartbeatThread heartbeatThread = new HeartbeatThread(client);
                mHeartbeatThreadMap.put(client.getInetAddress().getHostAddress(), heartbeatThread);
                heartbeatThread.start();
            } catch (Exception e) {
                LogUtil.e("RemoteSocket", "Exception:", e);
            }
        }
    }

    /**
     * Once the map is cleared, each client thread finds no entry when it closes, so it still
     * reports onClosed.
     */
    private void close() {

        try {
            Collection<HeartbeatThread> values = mHeartbeatThreadMap.values();
            for (HeartbeatThread heartbeatThread: values) {
                heartbeatThread.exit();
            }
            mHeartbeatThreadMap.clear();
            if (serverSocket != null) {
                serverSocket.close();
                serverSocket = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtil.d(TAG, "退出完成");
    }

    public void exit() {
        LogUtil.d(TAG, "退出中");
        // The flag is set before the socket is closed so that the accept failure ends the loop
        // instead of retrying.
        exit = true;
        close();
        instance = null;
        this.interrupt();
    }

    /**
     * Counts a beat for the host's current connection as if data had arrived; hosts with no
     * connection are ignored.
     */
    public void beat(String host) {
        HeartbeatThread heartbeatThread = mHeartbeatThreadMap.get(host);
        if (heartbeatThread != null) {
            heartbeatThread.beat();
        }
    }

    /**
     * Serves one client socket: a read loop on this thread and a five-second checker on its own
     * scheduler.
     */
    private class HeartbeatThread extends Thread {
        private final Socket clientSocket;
        private final ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
        private volatile boolean isExit = false;
        /**
         * Guards close so it runs once, even though it is reached from the read loop, from failed
         * sends and from the checker.
         */
        private final AtomicBoolean isClosed = new AtomicBoolean(false);
        /**
         * Beats counted since the last check, touched only under this object's lock.
         */
        private int heartbeatCount = 0;
        private int lastHeartbeatCount = 0;
        private int failCount = 0;
        /** 心跳包可以丢几个*/
        private int canFailCount = 1;
        /**
         * Never set back to true, so only the first empty check of a connection sends a probe
         * instead of counting a failure.
         */
        private boolean isFirstFail = true;
        private final byte[] buffer = new byte[1024];

        HeartbeatThread(Socket clientSocket) {
            this.clientSocket = clientSocket;
        }

        @Override
        public void run() {

            // 每隔5秒后，检查收到的心跳次数
            executorService.scheduleAtFixedRate(this::checkHeartbeat, 5, 5, TimeUnit.SECONDS);

            // When the peer ends the stream, read returns -1 at once, so this loop re-enters every
            // 10 ms until close sets isExit.
            while (!isExit) {
                try {
                    receiveHeartbeat();
                } catch (IOException e) {
                    e.printStackTrace();
                    // close sets isExit, so the loop ends; the later close call then returns at
                    // once.
                    close();
                }
            }
            close();
        }

        private void receiveHeartbeat() throws IOException {

            LogUtil.d(TAG, clientSocket + " receiveHeartbeat");

            try {
                sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            InputStream inputStream = clientSocket.getInputStream();

            // Each successful read counts as one beat whatever its size, and isExit is only
            // checked after the blocking read returns.
            while (inputStream.read(buffer) != -1 && !isExit) {
                // 收到心跳包
                LogUtil.d(TAG, "receiveHeartbeat：host=" + clientSocket.getInetAddress().getHostAddress());
                beat();

                // 通知收到了心跳包
                for (HeartbeatClientListener listener : mListeners) {
                    listener.onBeat(clientSocket.getInetAddress().getHostAddress());
                }

                // The reply sleeps one second on this reader thread, so no reads happen during
                // that time.
                sendHeartbeat();
            }
        }

        private synchronized void resetHeartbeatCount() {
            LogUtil.d(TAG, clientSocket + " resetHeartbeatCount");
            heartbeatCount = 0;
        }

        /**
         * The checker also calls this while holding the lock, so beat() on the reader blocks for
         * that second.
         */
        private void sendHeartbeat() {
            LogUtil.d(TAG, clientSocket + " sendHeartbeat");
            try {
                sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            try {

                // The writer flushes on println, so the line is sent at once.
                new PrintWriter(clientSocket.getOutputStream(), true).println("hello!");
            } catch (IOException e) {
                e.printStackTrace();
                close();
            }
            LogUtil.d(TAG, "sendHeartbeat: " + clientSocket.getInetAddress().getHostAddress() + "发送心跳包");
        }

        private void closeClientSocket() {
            LogUtil.d(TAG, clientSocket + " closeClientSocket");
            if (clientSocket != null) {
                try {
                    LogUtil.d(TAG, "closeClientSocket");
                    clientSocket.close();
                } catch (IOException e) {
                    LogUtil.e(TAG, e.getMessage(), e);
                }
            }
        }

        private void close() {
            if (!isClosed.compareAndSet(false, true)) {
                return;
            }
            LogUtil.d(TAG, clientSocket + " close");
            isExit = true;

            // 通知客户端断开连接
            // A thread replaced by a newer connection from the same host does not report it.
            HeartbeatThread current = mHeartbeatThreadMap.get(clientSocket.getInetAddress().getHostAddress());
            if (current == null || current == this) {
                for (HeartbeatClientListener listener : mListeners) {
                    listener.onClosed(clientSocket.getInetAddress().getHostAddress());
                }
            }

            closeClientSocket();
            executorService.shutdown();
        }

        /**
         * Worked example: a check that finds 3 beats sets canFailCount to 1, so the next empty
         * check (once the first probe is used) raises failCount to 1 and closes. A check that
         * finds 2 beats sets canFailCount to 3, so it takes three empty checks in a row to close.
         */
        private synchronized void checkHeartbeat() {
            LogUtil.d(TAG, clientSocket + " checkHeartbeat heartbeatCount=" + heartbeatCount);
            if (heartbeatCount == 0) {
                // 这次循环没收到心跳包
                if (isFirstFail) {
                    isFirstFail = false;
                    // Sends a probe instead of counting a failure on the first empty check.
                    sendHeartbeat();
                } else {
                    failCount++;

                    if (failCount >= canFailCount || lastHeartbeatCount >= 4) {
                        // 心跳包丢失次数达到上限，认为网络断了
                        close();
                    }
                }

            } else {
                // 收到了心跳包
                if (heartbeatCount <= 2) {
                    // 心跳包较少时，有可能会丢失，连续丢3次才断开
                    canFailCount = 3;
                } else {
                    // 心跳次数不少，丢1次就断开
                    canFailCount = 1;
                }

                lastHeartbeatCount = heartbeatCount;
                failCount = 0;
                // Resets the count for the next five-second window; failCount restarts only when
                // beats arrive.
                resetHeartbeatCount();
            }
        }

        /**
         * Only sets the flag; the thread ends after its blocking read returns or fails.
         */
        public void exit() {
            LogUtil.d(TAG, clientSocket + " exit");
            isExit = true;
        }

        public synchronized void beat() {
            heartbeatCount++;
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
}
