package com.elmetra.mirror.manager.media;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import com.elmetra.base.utils.LogUtil;

import java.nio.ByteBuffer;

/**
 * H.264 decoder that renders onto a Surface: each onFrame queues one access unit (split over
 * several input buffers when it is larger than one, as VideoPlayer does) and renders what the
 * codec has ready.
 */
public class Decoder {
    private static final String TAG = "Decoder";
    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final long TIMEOUT_US = 10000;
    private final int width;
    private final int height;
    private int rotation;
    private final Surface surface;
    private MediaCodec mDecoder;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public Decoder(int width, int height, int rotation, Surface surface) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.surface = surface;
    }

    /** Applied when the decoder is set up; 360 and above (camera mode) is left to the view. */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public boolean initDecoder() {
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
            if (rotation < 360 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                format.setInteger(MediaFormat.KEY_ROTATION, rotation % 360);
            }
            mDecoder = MediaCodec.createDecoderByType(MIME_TYPE);
            mDecoder.configure(format, surface, null, 0);
            mDecoder.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            mDecoder.start();
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "initDecoder: " + e);
            release();
            return false;
        }
    }

    /**
     * @return false when the codec failed, so that the caller rebuilds it
     */
    public boolean onFrame(byte[] buf, int offset, int length, long pts) {
        if (mDecoder == null) return false;
        try {
            int end = offset + length;
            while (offset < end) {
                int index = mDecoder.dequeueInputBuffer(TIMEOUT_US);
                if (index < 0) {
                    drain();
                    continue;
                }
                ByteBuffer input = mDecoder.getInputBuffer(index);
                input.clear();
                int size = Math.min(input.remaining(), end - offset);
                input.put(buf, offset, size);
                offset += size;
                mDecoder.queueInputBuffer(index, 0, size, pts * 1000,
                        offset < end ? MediaCodec.BUFFER_FLAG_PARTIAL_FRAME : 0);
            }
            drain();
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "onFrame: " + e);
            return false;
        }
    }

    /** Renders every output buffer that is ready. */
    private void drain() {
        int index;
        while ((index = mDecoder.dequeueOutputBuffer(bufferInfo, 0)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (index >= 0) {
                mDecoder.releaseOutputBuffer(index, true);
            }
        }
    }

    public void release() {
        if (mDecoder == null) return;
        try {
            mDecoder.stop();
        } catch (Exception ignored) {
        }
        mDecoder.release();
        mDecoder = null;
    }
}
