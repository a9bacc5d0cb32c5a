/*
 * Screen-mirroring sender whose encoder size comes from the TV size in MirrorManager, not from the
 * width and height arguments. initMediaReader clamps that size and picks one of two reader classes
 * by MirrorManager.shouldLimitFPS. It then registers the reader as the socket's speed callback and
 * starts it. While isSwitching is set, encoded buffers are dropped and onCloseH264 builds a fresh
 * reader instead of closing the socket; otherwise shutdown closes and clears the socket. Every
 * sent pack carries rotation 0.
 */
package com.elmetra.mirror.manager.P;

import android.content.Context;
import android.graphics.Point;
import android.media.projection.MediaProjection;
import android.util.Size;
import android.view.Display;
import android.view.WindowManager;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.mirror.manager.MirrorManager;
import com.elmetra.mirror.manager.eshare.SocketProxy;
import com.elmetra.mirror.manager.io.VideoPack;
import com.elmetra.mirror.manager.io.VideoPackPool;
import com.elmetra.mirror.manager.media.IEncoder;
import com.elmetra.mirror.manager.media.OneScreenMediaReader;
import com.elmetra.mirror.manager.media.OneScreenMediaReader2;
import com.elmetra.mirror.manager.server.DataPackList;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OneScreenVideoSender2 extends AVideoSender {
    public static int WIDTH = 1920, HEIGHT = 1080;
    public static int display_width = 1920, display_height = 1080;
    final String TAG = "OneScreenVideoSender2";
    IEncoder mediaReader;
    SocketProxy socketClientThread;

    private final Size tvSize;
    private final MediaProjection mp;
    /**
     * Switch flag read by onH264 and onCloseH264. It is cleared only after the new reader has
     * started.
     */
    boolean isSwitching = false;

    public OneScreenVideoSender2(SocketProxy st, MediaProjection mediaProjection, int width, int height, int videoBitrate, int videoFrameRate) {
        socketClientThread = st;
        tvSize = MirrorManager.getTvSize();
        this.videoBitrate = videoBitrate;
        this.videoFrameRate = videoFrameRate;
        mp = mediaProjection;
        initMediaReader();
    }

    /**
     * Needs a non-null socket, since both branches call setSpeedMbpsCallback on it. Both reader
     * classes must implement SpeedMbpsCallback, or the cast throws ClassCastException.
     */
    private void initMediaReader() {
        calculateScaledResolution();
        if (MirrorManager.shouldLimitFPS()) {
            mediaReader = new OneScreenMediaReader(width, height, videoBitrate, videoFrameRate, this, mp);
            socketClientThread.setSpeedMbpsCallback((SocketProxy.SpeedMbpsCallback) mediaReader);
        } else {
            mediaReader = new OneScreenMediaReader2(width, height, videoBitrate, videoFrameRate, this, mp);
            socketClientThread.setSpeedMbpsCallback((SocketProxy.SpeedMbpsCallback) mediaReader);
        }
        mediaReader.startEncode();
    }

    @Override
    public void onH264(byte[] output, int packetId, long timestamp) {
        // Drops buffers that arrive while the reader is being replaced.
        if (isSwitching) return;
        if (displayWH()) {
            MirrorManager.shouldLimitFPS();
        }
        byte[] h264 = new byte[output.length];
        System.arraycopy(output, 0, h264, 0, output.length);
        VideoPack videoPack = VideoPackPool.acquire(h264, width, height
                , videoBitrate
                , videoFrameRate, packetId, timestamp, 0, 2);

        byte[] data = DataPackList.Companion.buildVideoPack(videoPack);
        // The pack length goes first as a 4-byte little-endian int, then the pack bytes.
        ByteBuffer frame = ByteBuffer.allocate(data.length + 4); // int -> 4 byte
        frame.order(ByteOrder.LITTLE_ENDIAN); // intel cpu li, arm le
        frame.putInt(data.length);
        frame.put(data);
        LogUtil.d("MirrorVideoEncoder", "pack size:" + frame.array().length);

        if (socketClientThread != null) socketClientThread.send(frame.array(), frame.array().length);
        VideoPackPool.recycle(videoPack);
    }

    @Override
    public void close() {
        LogUtil.d(TAG, "正在退出");
        if (mediaReader != null) mediaReader.releaseMediaCodec();
        // Also stops the MediaProjection that is kept in mp for building readers.
        mp.stop();
        if (socketClientThread != null) socketClientThread.close();
        socketClientThread = null;
    }

    @Override
    public void onCloseH264() {
        if (mediaReader != null) mediaReader.quit();
        mediaReader = null;
        // During a switch the old reader has just quit, so a new one is built on the same socket
        // and projection before the flag is cleared.
        if (isSwitching) {
            initMediaReader();
            isSwitching = false;
        }else {
            if (socketClientThread != null) socketClientThread.close();
            socketClientThread = null;
        }

        LogUtil.d(TAG, "退出完成");
    }

    /**
     * 设置屏幕方向变化
     *
     * @param rotationType
     */
    @Override
    public void setRotation(int rotationType) {

    }

    /**
     * Same target-size rule as OneScreenVideoSender, but kept in this class's own static fields,
     * and a change also calls shouldLimitFPS. Example: a 1080x2400 portrait screen gives height
     * 1080 and width 486, rounded up to 496.
     */
    private boolean displayWH() {
        int targetWidth, targetHeight;
        WindowManager windowManager = (WindowManager) MirrorManager.getmContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);

        int mSurfaceWidth = point.x, mSurfaceHeight = point.y;
        if (mSurfaceWidth != mSurfaceHeight) {
            if (mSurfaceWidth > mSurfaceHeight) {
                if (mSurfaceWidth / 1920.0F > mSurfaceHeight / 1080.0F) {
                    // surface is wider than max bounds, scale by width
                    targetHeight = calculateScale(mSurfaceHeight * 1920 / mSurfaceWidth, 16);
                    targetWidth = calculateScale(mSurfaceWidth * targetHeight / mSurfaceHeight, 16);
                } else {
                    targetHeight = 1080;
                    targetWidth = calculateScale(mSurfaceWidth * targetHeight / mSurfaceHeight, 16);
                }
            } else {
                // Portrait height is HEIGHT capped at 1920, so the default 1080 is used as is.
                targetHeight = Math.min(HEIGHT, 1920);
                targetWidth = calculateScale(mSurfaceWidth * targetHeight / mSurfaceHeight, 16);
            }
        } else {
            targetHeight = HEIGHT;
            targetWidth = WIDTH;
        }

        if (display_width == targetWidth && display_height == targetHeight) {
            return false;
        } else {
            display_width = targetWidth;
            display_height = targetHeight;
            LogUtil.d(TAG, "Codec init with " + targetWidth + " x " + targetHeight + " " + mSurfaceWidth + " " + mSurfaceHeight + " TargetValid: " + true);
            MirrorManager.shouldLimitFPS();
            return true;
        }
    }

    /**
     * Clamps the TV size into a range. A landscape size above 1920x1080 becomes 1920x1080, and one
     * under 810 tall becomes 1440x810: 3840x2160 gives 1920x1080, 1280x720 gives 1440x810, and
     * 1600x900 stays. Portrait and square sizes use the mirrored limits, so 720x1280 gives
     * 810x1440.
     */
    public void calculateScaledResolution() {
        int newWidth = tvSize.getWidth();
        int newHeight = tvSize.getHeight();
        this.width = newWidth;
        this.height = newHeight;

        if (this.width > this.height) {
            if (this.width > 1920 || this.height > 1080) {
                this.width = 1920;
                this.height = 1080;
            } else {
                if (this.height < 810) {
                    this.width = 1440;
                    this.height = 810;
                }
            }
        } else {
            if (this.height > 1920 || this.width > 1080) {
                this.width = 1080;
                this.height = 1920;
            } else {
                if (this.width < 810) {
                    this.width = 810;
                    this.height = 1440;
                }
            }
        }
        LogUtil.i(TAG, "calculateScaledResolution newWidth=" + this.width + " newHeight=" + this.height);
    }

    /**
     * Rounds up to a multiple of a power-of-two scale, so 486 with 16 gives 496.
     */
    public int calculateScale(int value, int scale) {
        return (value + (scale - 1)) & ~(scale - 1);
    }
}
