package com.elmetra.mirror.manager.media;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.mirror.manager.P.IAudioSender;

import java.nio.ByteBuffer;

/**
 * PCM 16-bit → AAC-LC encoder; each output frame gets a 7-byte ADTS header and goes to the
 * listener's onEncodeData with its pts in microseconds.
 */
public class AACEncoder {
    private static final String TAG = "AACEncoder";
    private static final String MIME = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final long TIMEOUT_US = 10000;
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050,
            16000, 12000, 11025, 8000, 7350};
    private final int channelCount;
    private final int byteRate;
    private final int sampleRate;
    private IAudioSender listener;
    private MediaCodec codec;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private long inputBytes;

    public AACEncoder(int channelCount, int byteRate, int sampleRate) {
        this.channelCount = channelCount;
        this.byteRate = byteRate;
        this.sampleRate = sampleRate;
    }

    public void setOnEncodeDone(IAudioSender listener) {
        this.listener = listener;
    }

    public void start() {
        try {
            MediaFormat format = MediaFormat.createAudioFormat(MIME, sampleRate, channelCount);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, byteRate);
            codec = MediaCodec.createEncoderByType(MIME);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
        } catch (Exception e) {
            LogUtil.e(TAG, "start: " + e);
            codec = null;
        }
    }

    public synchronized void encode(byte[] pcm) {
        if (codec == null || pcm == null) return;
        try {
            int offset = 0;
            while (offset < pcm.length) {
                int index = codec.dequeueInputBuffer(TIMEOUT_US);
                if (index < 0) {
                    drain();
                    continue;
                }
                ByteBuffer input = codec.getInputBuffer(index);
                input.clear();
                int size = Math.min(input.remaining(), pcm.length - offset);
                input.put(pcm, offset, size);
                // pts from the bytes fed so far: 2 bytes a sample and channel
                long ptsUs = inputBytes * 1000000L / (2L * channelCount * sampleRate);
                inputBytes += size;
                offset += size;
                codec.queueInputBuffer(index, 0, size, ptsUs, 0);
            }
            drain();
        } catch (Exception e) {
            LogUtil.e(TAG, "encode: " + e);
        }
    }

    private void drain() {
        int index;
        while ((index = codec.dequeueOutputBuffer(bufferInfo, 0)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (index < 0) continue;
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && bufferInfo.size > 0) {
                ByteBuffer output = codec.getOutputBuffer(index);
                byte[] aac = new byte[bufferInfo.size + 7];
                addAdtsHeader(aac);
                output.position(bufferInfo.offset);
                output.get(aac, 7, bufferInfo.size);
                if (listener != null) {
                    listener.onEncodeData(aac, aac.length, aac.length, bufferInfo.presentationTimeUs);
                }
            }
            codec.releaseOutputBuffer(index, false);
        }
    }

    /** ADTS header of an AAC-LC frame of aac.length bytes (header included), no CRC. */
    private void addAdtsHeader(byte[] aac) {
        int freqIndex = 4;
        for (int i = 0; i < SAMPLE_RATES.length; i++) {
            if (SAMPLE_RATES[i] == sampleRate) freqIndex = i;
        }
        int profile = 2; // AAC LC
        int len = aac.length;
        aac[0] = (byte) 0xFF;
        aac[1] = (byte) 0xF1;
        aac[2] = (byte) (((profile - 1) << 6) + (freqIndex << 2) + (channelCount >> 2));
        aac[3] = (byte) (((channelCount & 3) << 6) + (len >> 11));
        aac[4] = (byte) ((len & 0x7FF) >> 3);
        aac[5] = (byte) (((len & 7) << 5) + 0x1F);
        aac[6] = (byte) 0xFC;
    }

    public synchronized void stop() {
        if (codec == null) return;
        try {
            codec.stop();
        } catch (Exception ignored) {
        }
        codec.release();
        codec = null;
        if (listener != null) listener.onClose();
    }
}
