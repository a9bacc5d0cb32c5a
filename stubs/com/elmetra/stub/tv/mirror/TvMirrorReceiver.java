/*
 * The constructor binds both loopback sockets and starts one thread for each. The TCP thread reads
 * one phone connection to its end before accepting the next. stop closes the sockets, which ends
 * both threads through the IOException their blocking calls then throw.
 */
package com.elmetra.stub.tv.mirror;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in TV (a device, not rebuilt): the receiving ends of phone → TV mirroring, on loopback.
 * TCP (42503): one phone at a time, length-prefixed video packs, each parsed and checked. UDP
 * (42505): one bare voice pack a datagram, parsed and checked. It sends nothing back. Packs go to
 * {@link #video} / {@link #voice}; what fails a check goes to {@link #errors}.
 */
public class TvMirrorReceiver {
    public final LinkedBlockingQueue<MirrorPack> video = new LinkedBlockingQueue<>();
    public final LinkedBlockingQueue<MirrorPack> voice = new LinkedBlockingQueue<>();
    public final List<String> errors = new CopyOnWriteArrayList<>();
    /** Counts down when the phone closes the video connection. */
    public final CountDownLatch disconnected = new CountDownLatch(1);
    private final ServerSocket server;
    private final DatagramSocket udp;
    private volatile Socket client;

    public TvMirrorReceiver(int videoPort, int voicePort) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(loopback, videoPort));
        try {
            udp = new DatagramSocket(new InetSocketAddress(loopback, voicePort));
        } catch (IOException e) {
            server.close();
            throw e;
        }
        new Thread(this::acceptVideo, "tv-mirror-tcp").start();
        new Thread(this::receiveVoice, "tv-mirror-udp").start();
    }

    private void acceptVideo() {
        try {
            while (true) {
                Socket socket = server.accept();
                client = socket;
                readVideo(socket);
            }
        } catch (IOException closed) {
            // stopped
        }
    }

    private void readVideo(Socket socket) {
        try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
            byte[] head = new byte[4];
            while (true) {
                in.readFully(head);
                int n = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN).getInt();
                if (n < MirrorPack.HEADER || n > 10 << 20) {
                    errors.add("video frame length " + n);
                    return;
                }
                byte[] pack = new byte[n];
                in.readFully(pack);
                try {
                    video.add(MirrorPack.parse(pack, n));
                } catch (IOException e) {
                    errors.add("video: " + e.getMessage());
                }
            }
        } catch (EOFException e) {
            disconnected.countDown();
        } catch (IOException e) {
            disconnected.countDown();
        }
    }

    private void receiveVoice() {
        byte[] buf = new byte[64 * 1024];
        try {
            while (true) {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                udp.receive(p);
                try {
                    MirrorPack pack = MirrorPack.parse(p.getData(), p.getLength());
                    if (pack.type != 2) throw new IOException("type " + pack.type + " on the voice port");
                    if (p.getLength() > 5120) throw new IOException("datagram of " + p.getLength() + " bytes");
                    voice.add(pack);
                } catch (IOException e) {
                    errors.add("voice: " + e.getMessage());
                }
            }
        } catch (IOException closed) {
            // stopped
        }
    }

    public void stop() {
        try {
            server.close();
            if (client != null) client.close();
        } catch (IOException ignored) {
        }
        udp.close();
    }
}
