package com.elmetra.mirror.manager.media;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.elmetra.base.utils.LogUtil;

import java.nio.ByteBuffer;

/**
 * ADTS AAC → PCM 16-bit decoder; each decoded chunk goes to the listener's onDecodeData.
 */
public class AACDecoder {
    private static final String TAG = "AACDecoder";
    private static final String MIME = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final long TIMEOUT_US = 10000;
    private final OnDecodeDone listener;
    private MediaCodec codec;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public interface OnDecodeDone {
        void onDecodeData(byte[] pcm, int size, int totalLen, long pts);

        void onClose();
    }

    public AACDecoder(int sampleRate, int channelCount, OnDecodeDone listener) {
        this.listener = listener;
        try {
            MediaFormat format = MediaFormat.createAudioFormat(MIME, sampleRate, channelCount);
            format.setInteger(MediaFormat.KEY_IS_ADTS, 1);
            codec = MediaCodec.createDecoderByType(MIME);
            codec.configure(format, null, null, 0);
            codec.start();
        } catch (Exception e) {
            LogUtil.e(TAG, "init: " + e);
            codec = null;
        }
    }

    public boolean decode(byte[] aac, long pts) {
        if (codec == null) return false;
        try {
            int offset = 0;
            while (offset < aac.length) {
                int index = codec.dequeueInputBuffer(TIMEOUT_US);
                if (index < 0) {
                    drain();
                    continue;
                }
                ByteBuffer input = codec.getInputBuffer(index);
                input.clear();
                int size = Math.min(input.remaining(), aac.length - offset);
                input.put(aac, offset, size);
                offset += size;
                codec.queueInputBuffer(index, 0, size, pts, offset < aac.length ? MediaCodec.BUFFER_FLAG_PARTIAL_FRAME : 0);
            }
            drain();
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "decode: " + e);
            return false;
        }
    }

    private void drain() {
        int index;
        while ((index = codec.dequeueOutputBuffer(bufferInfo, 0)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (index < 0) continue;
            if (bufferInfo.size > 0) {
                ByteBuffer output = codec.getOutputBuffer(index);
                byte[] pcm = new byte[bufferInfo.size];
                output.position(bufferInfo.offset);
                output.get(pcm);
                listener.onDecodeData(pcm, pcm.length, pcm.length, bufferInfo.presentationTimeUs);
            }
            codec.releaseOutputBuffer(index, false);
        }
    }

    public void release() {
        if (codec == null) return;
        try {
            codec.stop();
        } catch (Exception ignored) {
        }
        codec.release();
        codec = null;
        listener.onClose();
    }
}
