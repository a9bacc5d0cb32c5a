package com.elmetra.mirror.manager.media;

import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;

import com.elmetra.mirror.manager.P.AVideoSender;

/**
 * Screen reader on Encoder2: the projection draws straight into the codec's input surface.
 */
public class OneScreenMediaReader2 extends Encoder2 {
    private VirtualDisplay virtualDisplay;

    public OneScreenMediaReader2(int width, int height, int videoBitrate, int videoFrameRate, AVideoSender encoderListener,
                                 MediaProjection mediaProjection) {
        super(width, height, videoBitrate, videoFrameRate, encoderListener);
        virtualDisplay = OneScreenMediaReader.createDisplay(mediaProjection, "OneScreenMediaReader2", videoW, videoH, this);
    }

    @Override
    public void quit() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
    }
}
