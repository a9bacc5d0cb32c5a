package com.elmetra.stub.tv.mirror;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Stand-in TV (a device, not rebuilt): the sending end of TV → phone mirroring, on loopback. It
 * connects to the phone's receiving server and writes length-prefixed video packs, and sends voice
 * packs as datagrams to the phone's voice port.
 */
public class TvMirrorSender {
    private final InetAddress phone = InetAddress.getLoopbackAddress();
    private final int voicePort;
    private final Socket socket;
    private final OutputStream out;
    private final DatagramSocket udp;

    public TvMirrorSender(int videoPort, int voicePort) throws IOException {
        this.voicePort = voicePort;
        socket = new Socket(phone, videoPort);
        socket.setTcpNoDelay(true);
        out = socket.getOutputStream();
        udp = new DatagramSocket();
    }

    public void sendVideo(int width, int height, int rotation, int mirrorType, long ptsMs, byte[] h264) throws IOException {
        MirrorPack pack = new MirrorPack(1, new int[]{width, height, 5 << 20, 60, rotation, mirrorType}, ptsMs, h264);
        out.write(pack.toBytes(true));
        out.flush();
    }

    public void sendVoice(int sampleRate, long ptsUs, byte[] aac) throws IOException {
        // stereo: channel mode 12, encode format 2 (PCM 16-bit), as the phone's own sender
        MirrorPack pack = new MirrorPack(2, new int[]{0, 12, 2, 2, 128000, sampleRate}, ptsUs, aac);
        byte[] b = pack.toBytes(false);
        udp.send(new DatagramPacket(b, b.length, phone, voicePort));
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        udp.close();
    }
}
