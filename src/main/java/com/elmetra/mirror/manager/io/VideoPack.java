/*
 * Turns one video chunk into the big-endian wire form and parses it back from a byte packet
 * through DataInputStreamBuffer. Either init method can refill an existing instance, one from a
 * received packet and the other from encoder output. release() drops the payload.
 */
package com.elmetra.mirror.manager.io;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * One encoded H.264 chunk with its stream settings. Written as (big-endian): int type 1, width,
 * height, videoBitrate, videoFrameRate, long presentationTimeUs, int isLandscape, mirrorType,
 * frames length, then the frames from offset 40.
 */
public class VideoPack implements Writable {
    public static final int TYPE = 1;

    public int width;
    public int height;
    public int videoBitrate;
    public int videoFrameRate;
    /** Not on the wire. */
    public int framestype;
    public long presentationTimeUs;
    /** The rotation; 360 and above marks camera mirroring. */
    public int isLandscape;
    public int mirrorType;
    public byte[] frames;

    public VideoPack(byte[] packet) throws IOException {
        init(packet);
    }

    public VideoPack(byte[] frames, int width, int height, int videoBitrate, int videoFrameRate, int framestype,
                     long presentationTimeUs, int rotation, int mirror) {
        init(frames, width, height, videoBitrate, videoFrameRate, framestype, presentationTimeUs, rotation, mirror);
    }

    /**
     * Parses one whole packet; any bytes after the frames are never read.
     */
    public void init(byte[] packet) throws IOException {
        DataInputStreamBuffer in = new DataInputStreamBuffer(packet);
        readFields(in);
        in.close();
    }

    public void init(byte[] frames, int width, int height, int videoBitrate, int videoFrameRate, int framestype,
                     long presentationTimeUs, int rotation, int mirror) {
        // Keeps the caller's array without copying it, so later changes to that array show in this
        // pack.
        this.frames = frames;
        this.width = width;
        this.height = height;
        this.videoBitrate = videoBitrate;
        this.videoFrameRate = videoFrameRate;
        this.framestype = framestype;
        this.presentationTimeUs = presentationTimeUs;
        this.isLandscape = rotation;
        this.mirrorType = mirror;
    }

    public void release() {
        // write() reads frames.length, so frames must be set again before the pack is written.
        frames = null;
    }

    @Override
    public void readFields(DataInput in) throws IOException {
        // The tag is checked first, so a voice pack (tag 2) passed here fails with IOException
        // before any field changes.
        int type = in.readInt();
        if (type != TYPE) {
            throw new IOException("not a video pack: " + type);
        }
        width = in.readInt();
        height = in.readInt();
        videoBitrate = in.readInt();
        videoFrameRate = in.readInt();
        presentationTimeUs = in.readLong();
        isLandscape = in.readInt();
        mirrorType = in.readInt();
        frames = new byte[in.readInt()];
        // readFully throws EOFException if the packet holds fewer bytes than the stated length; by
        // then the earlier fields are already overwritten.
        in.readFully(frames);
    }

    @Override
    public void write(DataOutput out) throws IOException {
        // The header is five ints (20 bytes), one long (8) and three ints (12), which is 40 bytes,
        // so a 1000-byte chunk makes a 1040-byte packet.
        out.writeInt(TYPE);
        out.writeInt(width);
        out.writeInt(height);
        out.writeInt(videoBitrate);
        out.writeInt(videoFrameRate);
        out.writeLong(presentationTimeUs);
        out.writeInt(isLandscape);
        out.writeInt(mirrorType);
        out.writeInt(frames.length);
        out.write(frames);
    }
}
