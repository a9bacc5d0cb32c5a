/*
 * Runs a sender thread that drains a bounded queue of voice packs and sends each one as a UDP
 * datagram to one host and port. Producers call putVoicePack from any thread. The run loop polls
 * with a 100 ms timeout, so it sees the exit flag even when no audio comes. exit() sets the flag,
 * empties the queue and interrupts the thread. That interrupt ends a waiting poll through
 * InterruptedException, and the finally block closes the socket in every case.
 */
package com.elmetra.mirror.manager.server;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.mirror.manager.io.VoicePack;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 发送Audio数据的UDP线程: each VoicePack goes out as one datagram, without a length prefix. When
 * the queue is full the oldest pack is dropped.
 */
public class SocketAudioUDPClientThread extends Thread {
    private static final String TAG = "SocketAudioUDPClient";
    private static final int QUEUE_SIZE = 100;
    private final String ip;
    private final int port;
    private final LinkedBlockingQueue<VoicePack> queue = new LinkedBlockingQueue<>(QUEUE_SIZE);
    private DatagramSocket socket;
    private volatile boolean exit;

    public SocketAudioUDPClientThread(String ip, int port) {
        super(TAG);
        this.ip = ip;
        this.port = port;
    }

    /**
     * offer fails only while 100 packs are waiting. Each failed offer drops the head, the oldest
     * pack, and tries again, so the producer never blocks.
     */
    public void putVoicePack(VoicePack voicePack) {
        while (!queue.offer(voicePack)) {
            queue.poll();
        }
    }

    @Override
    public void run() {
        try {
            socket = new DatagramSocket();
            // The host is looked up once, on this thread. A name that cannot be resolved throws an
            // IOException, and the outer catch then ends the thread.
            InetAddress address = InetAddress.getByName(ip);
            while (!exit) {
                VoicePack pack = queue.poll(100, TimeUnit.MILLISECONDS);
                if (pack == null) continue;
                // A failed send loses only this pack; the loop goes on with the next one.
                try {
                    byte[] data = DataPackList.Companion.buildVoicePack(pack);
                    socket.send(new DatagramPacket(data, data.length, address, port));
                } catch (IOException e) {
                    LogUtil.e(TAG, "send failed: " + e);
                }
            }
        } catch (IOException | InterruptedException e) {
            LogUtil.d(TAG, "end: " + e);
        } finally {
            if (socket != null) socket.close();
        }
    }

    public void exit() {
        exit = true;
        queue.clear();
        interrupt();
    }
}
