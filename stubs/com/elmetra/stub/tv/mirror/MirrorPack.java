package com.elmetra.stub.tv.mirror;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in TV (a device, not rebuilt): the mirror packs as the TV reads and writes them. A video
 * pack is big-endian int 1, width, height, bitrate, frame rate, long pts, int rotation, mirror
 * type, data length, then H.264 from offset 40; a voice pack is int 2, voice type, channel mode,
 * encode format, channel count, byte rate, sample rate, long pts, data length, then AAC from 40.
 * On TCP each video pack is preceded by its length, 4 bytes little-endian.
 */
public final class MirrorPack {
    public static final int HEADER = 40;

    /** type 1 or 2; the six ints after it (video: width, height, bitrate, fps, rotation, mirrorType). */
    public final int type;
    public final int[] fields;
    public final long pts;
    public final byte[] data;

    public MirrorPack(int type, int[] fields, long pts, byte[] data) {
        this.type = type;
        this.fields = fields;
        this.pts = pts;
        this.data = data;
    }

    public int width() { return fields[0]; }
    public int height() { return fields[1]; }
    public int rotation() { return fields[4]; }
    public int mirrorType() { return fields[5]; }
    /** Of a video pack: the H.264 NAL type after the start code. */
    public int nalType() { return data[data[2] == 1 ? 3 : 4] & 0x1f; }

    /** Parses and checks one pack of {@code len} bytes. */
    public static MirrorPack parse(byte[] b, int len) throws IOException {
        if (len < HEADER) throw new IOException("pack of " + len + " bytes");
        ByteBuffer in = ByteBuffer.wrap(b, 0, len);
        int type = in.getInt();
        int[] f = new int[6];
        long pts;
        if (type == 1) {
            for (int i = 0; i < 4; i++) f[i] = in.getInt();
            pts = in.getLong();
            f[4] = in.getInt();
            f[5] = in.getInt();
        } else if (type == 2) {
            for (int i = 0; i < 6; i++) f[i] = in.getInt();
            pts = in.getLong();
        } else {
            throw new IOException("unknown pack type " + type);
        }
        int n = in.getInt();
        if (n != len - HEADER) throw new IOException("data length " + n + " in a pack of " + len);
        byte[] data = new byte[n];
        in.get(data);
        if (type == 1 && !(n > 4 && data[0] == 0 && data[1] == 0 && (data[2] == 1 || data[2] == 0 && data[3] == 1))) {
            throw new IOException("video data without a start code");
        }
        return new MirrorPack(type, f, pts, data);
    }

    /** The pack's bytes; with {@code framed}, preceded by the little-endian length. */
    public byte[] toBytes(boolean framed) {
        ByteBuffer out = ByteBuffer.allocate((framed ? 4 : 0) + HEADER + data.length);
        if (framed) out.order(ByteOrder.LITTLE_ENDIAN).putInt(HEADER + data.length).order(ByteOrder.BIG_ENDIAN);
        out.putInt(type);
        if (type == 1) {
            for (int i = 0; i < 4; i++) out.putInt(fields[i]);
            out.putLong(pts).putInt(fields[4]).putInt(fields[5]);
        } else {
            for (int i = 0; i < 6; i++) out.putInt(fields[i]);
            out.putLong(pts);
        }
        out.putInt(data.length).put(data);
        return out.array();
    }
}
