/*
 * Encodes the screen captured through a MediaProjection to H.264 and sends each encoded buffer
 * over a SocketProxy as a length-prefixed packet. For every buffer, onH264 first re-reads the real
 * display size through displayWH. That method keeps a 16-aligned target size in static fields
 * shared by all instances, and onH264 picks the pack's rotation value from that size. close and
 * onCloseH264 both close and clear the socket, and the null checks make whichever runs second skip
 * the socket.
 */
package com.elmetra.mirror.manager.P;

import android.content.Context;
import android.graphics.Point;
import android.media.projection.MediaProjection;
import android.view.Display;
import android.view.WindowManager;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.mirror.manager.MirrorManager;
import com.elmetra.mirror.manager.eshare.SocketProxy;
import com.elmetra.mirror.manager.io.VideoPack;
import com.elmetra.mirror.manager.io.VideoPackPool;
import com.elmetra.mirror.manager.media.IEncoder;
import com.elmetra.mirror.manager.media.OneScreenMediaReader;
import com.elmetra.mirror.manager.server.DataPackList;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OneScreenVideoSender extends AVideoSender {
    /**
     * These fields are static and mutable, so a change is seen by every instance. HEIGHT caps the
     * portrait target height, and WIDTH and HEIGHT together are the target for a square display.
     */
    public static int WIDTH = 1920, HEIGHT = 1080;
    public static int display_width = 1920, display_height = 1080;
    final String TAG = OneScreenVideoSender.class.getName();
    IEncoder mediaReader;
    SocketProxy socketClientThread;

    public OneScreenVideoSender(SocketProxy st, MediaProjection mediaProjection, int width, int height, int videoBitrate, int videoFrameRate) {
        socketClientThread = st;
        this.width = width;
        this.height = height;
        this.videoBitrate = videoBitrate;
        this.videoFrameRate = videoFrameRate;
        mediaReader = new OneScreenMediaReader(width, height, videoBitrate, videoFrameRate, this, mediaProjection);
        mediaReader.startEncode();
    }

    @Override
    public void onH264(byte[] output, int packetId, long timestamp) {
        displayWH();
        byte[] h264 = new byte[output.length];
        System.arraycopy(output, 0, h264, 0, output.length);
        // Rotation is 0 for the old version or a portrait target, and 450 otherwise. A 2400x1080
        // screen gives a 1920x864 target, so the rotation is 450.
        VideoPack videoPack = VideoPackPool.acquire(h264, width, height
                , videoBitrate
                , videoFrameRate, packetId, timestamp, MirrorManager.isIsOldVersion() ? 0 : display_width < display_height ? 0 : 450, 2);

        byte[] data = DataPackList.Companion.buildVideoPack(videoPack);
        // The prefix is the pack length as a 4-byte little-endian int, so the frame is 4 bytes
        // longer than the pack.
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
        if (socketClientThread != null) socketClientThread.close();
        socketClientThread = null;
    }

    @Override
    public void onCloseH264() {
        if (mediaReader != null) mediaReader.quit();
        mediaReader = null;
        if (socketClientThread != null) socketClientThread.close();
        socketClientThread = null;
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
     * Recomputes the target size from the real display size and returns true only when it differs
     * from the stored size, which it then replaces. Example for 2400x1080: 2400/1920 = 1.25 beats
     * 1080/1080 = 1, so height becomes 1080*1920/2400 = 864 and width becomes 2400*864/1080 =
     * 1920.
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
                    // The screen is not wider than 16:9, as with 1920x1080, so height is fixed at
                    // 1080 and width follows the aspect ratio.
                    targetHeight = 1080;
                    targetWidth = calculateScale(mSurfaceWidth * targetHeight / mSurfaceHeight, 16);
                }
            } else {
                // Portrait: height is HEIGHT (1080 by default) and width follows the aspect ratio.
                // For 1080x2400, 1080*1080/2400 = 486, which rounds up to 496.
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
            LogUtil.d("MirrorVideoEncoder", "Codec init with " + targetWidth + " x " + targetHeight + " " + mSurfaceWidth + " " + mSurfaceHeight + " TargetValid: " + true);
            return true;
        }
    }

    /**
     * Rounds value up to a multiple of scale, and scale must be a power of two for the mask to
     * work. With 16, 486 becomes 496 and 864 stays 864.
     */
    public int calculateScale(int value, int scale) {
        return (value + (scale - 1)) & ~(scale - 1);
    }
}
