/*
 * Passes the frame size, bitrate, frame rate and sender to the Encoder2 base, keeps its own copies
 * for subclasses, and on quit frees the held Surface.
 */
package com.elmetra.mirror.manager.media;

import android.view.Surface;

import com.elmetra.mirror.manager.P.AVideoSender;

public class CameraMediaReader extends Encoder2 {
    protected int mWidth, mHeight;
    private static final String TAG = "MediaReader";
    private Surface mSurface;
    private int mDpi=1;
    protected int videoBitrate;
    protected int videoFrameRate;

    public CameraMediaReader(int width, int height, int videoBitrate, int videoFrameRate, AVideoSender encoderListener) {
        super(width, height, videoBitrate, videoFrameRate,encoderListener);
        this.mWidth = width;
        this.mHeight = height;
        this.videoBitrate = videoBitrate;
        this.videoFrameRate = videoFrameRate;
    }

    /**
     * Declared final so subclasses cannot override this cleanup path.
     */
    @Override
    public final void quit() {
        release();
    }

    private void release() {
        // The null check plus the reset below makes repeated quit calls release the Surface at
        // most once.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

}
