/*
 * Static helpers for the mirror tests. They read classpath resources under /mirror/ and split the
 * H.264 clip at start codes into encoder-style buffers. They split the AAC stream into frames
 * using each header's length. They make a MediaProjection over a dynamic-proxy binder. They also
 * wait on a condition while running the main looper.
 */
package com.elmetra.mirror;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.os.Binder;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test media (a 3-frame 64x64 H.264 clip, 6 AAC-LC frames made by ffmpeg) and waiting helpers. */
final class MirrorKit {

    static byte[] resource(String name) throws Exception {
        try (InputStream in = MirrorKit.class.getResourceAsStream("/mirror/" + name)) {
            // readAllBytes returns the whole resource; try-with-resources closes the stream.
            return in.readAllBytes();
        }
    }

    /** The clip as an encoder hands it out: SPS+PPS, then one buffer per frame, 4-byte start codes. */
    static List<byte[]> h264Buffers() throws Exception {
        byte[] b = resource("clip.h264");
        List<byte[]> nals = new ArrayList<>();
        int start = -1;
        // Scans for the three-byte start code 00 00 01. Each NAL runs from just after one start
        // code to just before the next. When the byte before that next code is also 0, that zero
        // is left out, so a four-byte code adds no stray zero to the previous NAL.
        for (int i = 0; i + 2 < b.length; i++) {
            if (b[i] == 0 && b[i + 1] == 0 && b[i + 2] == 1) {
                if (start >= 0) nals.add(java.util.Arrays.copyOfRange(b, start, i > 0 && b[i - 1] == 0 ? i - 1 : i));
                start = i + 3;
            }
        }
        // The last NAL runs to the end of the clip.
        nals.add(java.util.Arrays.copyOfRange(b, start, b.length));
        List<byte[]> buffers = new ArrayList<>();
        ByteArrayOutputStream config = new ByteArrayOutputStream();
        for (byte[] nal : nals) {
            // The NAL type is the low 5 bits of its first byte, so 0x67 gives 7 and 0x68 gives 8.
            // Types 7 and 8 share the config stream and come out as one buffer; every other NAL
            // gets its own buffer. Each NAL is prefixed with 00 00 00 01.
            ByteArrayOutputStream out = (nal[0] & 0x1f) == 7 || (nal[0] & 0x1f) == 8 ? config : new ByteArrayOutputStream();
            out.write(new byte[]{0, 0, 0, 1});
            out.write(nal);
            if (out != config) buffers.add(out.toByteArray());
        }
        // The config buffer goes to index 0, so the list reads config first and then one buffer
        // per frame in clip order.
        buffers.add(0, config.toByteArray());
        return buffers;
    }

    static List<byte[]> aacFrames() throws Exception {
        byte[] b = resource("clip.aac");
        List<byte[]> frames = new ArrayList<>();
        for (int i = 0; i < b.length; ) {
            // Reads the 13-bit ADTS frame length, which includes the header. It takes the low 2
            // bits of byte 3, all of byte 4 and the top 3 bits of byte 5. For example, byte 3
            // ending in 00, byte 4 = 0x2E and byte 5 = 0x20 give 46 << 3 | 1 = 369.
            int len = ((b[i + 3] & 3) << 11) | ((b[i + 4] & 0xff) << 3) | ((b[i + 5] & 0xff) >> 5);
            frames.add(java.util.Arrays.copyOfRange(b, i, i + len));
            i += len;
        }
        return frames;
    }

    /** What the consent screen gives: a projection over a binder that agrees to everything. */
    static MediaProjection projection(Context context) {
        // The proxy answers every call without doing anything: asBinder gets a new Binder, boolean
        // methods answer true, int methods 0, and the rest null.
        IMediaProjection impl = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    Class<?> r = method.getReturnType();
                    if (method.getName().equals("asBinder")) return new Binder();
                    if (r == boolean.class) return true;
                    if (r == int.class || r == long.class) return 0;
                    return null;
                });
        return new MediaProjection(context, impl);
    }

    /** Waits up to 5 s, running the main looper (and its clock) meanwhile. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The 5 s deadline is measured in real time. Each pass runs 10 ms of looper time and then
        // sleeps 10 ms, so the fake clock moves roughly in step with the real one.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /**
     * Only static helpers, so the class has no instances.
     */
    private MirrorKit() {
    }
}
