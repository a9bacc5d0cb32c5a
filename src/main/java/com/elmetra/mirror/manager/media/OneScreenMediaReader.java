package com.elmetra.mirror.manager.media;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.elmetra.mirror.manager.P.AVideoSender;

/**
 * Screen reader on Encoder's image path: the projection draws into a VirtualDisplay on the
 * ImageReader surface, and Encoder copies each image (at most about 60 a second) to the codec.
 */
public class OneScreenMediaReader extends Encoder {
    private VirtualDisplay virtualDisplay;

    public OneScreenMediaReader(int width, int height, int videoBitrate, int videoFrameRate, AVideoSender encoderListener,
                                MediaProjection mediaProjection) {
        super(width, height, videoBitrate, videoFrameRate, encoderListener);
        virtualDisplay = createDisplay(mediaProjection, "OneScreenMediaReader", videoW, videoH, this);
    }

    static VirtualDisplay createDisplay(MediaProjection mp, String name, int width, int height, IEncoder encoder) {
        if (Build.VERSION.SDK_INT >= 34) {
            // Android 14 asks for a callback before the projection makes a display
            mp.registerCallback(new MediaProjection.Callback() {
            }, new Handler(Looper.getMainLooper()));
        }
        return mp.createVirtualDisplay(name, width, height, 1, DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
                encoder.getSurface(), null, null);
    }

    @Override
    public void quit() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
    }
}
