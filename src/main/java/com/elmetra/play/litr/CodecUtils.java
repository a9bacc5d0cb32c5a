package com.elmetra.play.litr;

import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

/**
 * Probes the device's codecs for LitrManager.
 */
public class CodecUtils {

    private static final String TAG = "CodecUtils";

    /**
     * Creates and configures a codec that handles the format, as decoder or encoder. Returns null
     * when the device has none or when configuring fails.
     */
    public static MediaCodec getAndConfigureCodec(MediaFormat mediaFormat, Surface surface, boolean isEncoder) {
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        String name = isEncoder ? codecList.findEncoderForFormat(mediaFormat) : codecList.findDecoderForFormat(mediaFormat);
        if (name == null) {
            return null;
        }
        MediaCodec codec = null;
        try {
            codec = MediaCodec.createByCodecName(name);
            codec.configure(mediaFormat, surface, null, isEncoder ? MediaCodec.CONFIGURE_FLAG_ENCODE : 0);
            return codec;
        } catch (Exception e) {
            Log.e(TAG, "cannot configure " + name + " for " + mediaFormat, e);
            if (codec != null) {
                codec.release();
            }
            return null;
        }
    }
}
