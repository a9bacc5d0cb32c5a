/*
 * Turns one audio chunk into the same big-endian form VideoPack uses, tagged 2 so the first int
 * tells the two apart. CameraAudioSender builds packs from encoder output through the field
 * constructor. Receivers parse them from packet bytes, and VoicePlayThread reads the format fields
 * to decide when to rebuild its decoder.
 */
package com.elmetra.mirror.manager.io;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * One encoded AAC chunk with its audio settings, sent as one datagram. Written as (big-endian):
 * int type 2, voiceType, ChannelMode, EncodeFormat, ChannelCount, ByteRate, SampleRate, long
 * presentationTimeUs, int data length, then the data from offset 40. The length lets a reader
 * take the pack out of a larger receive buffer.
 */
public class VoicePack implements Writable {
    public static final int TYPE = 2;

    /**
     * CameraAudioSender always sends 0; VoicePlayThread passes the value on to its audio track.
     */
    public int voiceType;
    public int ChannelMode;
    public int EncodeFormat;
    public int ChannelCount;
    public int ByteRate;
    public int SampleRate;
    public long presentationTimeUs;
    public byte[] frames;

    public VoicePack(byte[] packet) throws IOException {
        init(packet);
    }

    public VoicePack(int voiceType, int ChannelMode, int EncodeFormat, int ChannelCount, int ByteRate, int SampleRate,
                     long presentationTimeUs, byte[] data) {
        init(voiceType, ChannelMode, EncodeFormat, ChannelCount, ByteRate, SampleRate, presentationTimeUs, data);
    }

    /**
     * Reads exactly the stated length, so a 1500-byte receive buffer holding a pack with 300 data
     * bytes gives a 300-byte frames array and leaves the remaining 1160 bytes unread.
     */
    public void init(byte[] packet) throws IOException {
        DataInputStreamBuffer in = new DataInputStreamBuffer(packet);
        readFields(in);
        in.close();
    }

    public void init(int voiceType, int ChannelMode, int EncodeFormat, int ChannelCount, int ByteRate, int SampleRate,
                     long presentationTimeUs, byte[] data) {
        this.voiceType = voiceType;
        this.ChannelMode = ChannelMode;
        this.EncodeFormat = EncodeFormat;
        this.ChannelCount = ChannelCount;
        this.ByteRate = ByteRate;
        this.SampleRate = SampleRate;
        this.presentationTimeUs = presentationTimeUs;
        // Keeps the caller's array; CameraAudioSender passes a fresh copy for each pack.
        this.frames = data;
    }

    public void release() {
        // write() reads frames.length, so frames must be set again before the pack is written.
        frames = null;
    }

    @Override
    public void readFields(DataInput in) throws IOException {
        // A video pack (tag 1) fails here with IOException before any field is changed.
        int type = in.readInt();
        if (type != TYPE) {
            throw new IOException("not a voice pack: " + type);
        }
        voiceType = in.readInt();
        ChannelMode = in.readInt();
        EncodeFormat = in.readInt();
        ChannelCount = in.readInt();
        ByteRate = in.readInt();
        SampleRate = in.readInt();
        presentationTimeUs = in.readLong();
        frames = new byte[in.readInt()];
        // EOFException if the buffer ends before the stated length; by then the earlier fields are
        // already overwritten.
        in.readFully(frames);
    }

    @Override
    public void write(DataOutput out) throws IOException {
        // The header is seven ints (28 bytes), one long (8) and the length int (4), which is 40
        // bytes, so 300 bytes of AAC make a 340-byte pack.
        out.writeInt(TYPE);
        out.writeInt(voiceType);
        out.writeInt(ChannelMode);
        out.writeInt(EncodeFormat);
        out.writeInt(ChannelCount);
        out.writeInt(ByteRate);
        out.writeInt(SampleRate);
        out.writeLong(presentationTimeUs);
        out.writeInt(frames.length);
        out.write(frames);
    }
}
