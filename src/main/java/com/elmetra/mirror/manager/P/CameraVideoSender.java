/*
 * Encodes camera frames to H.264 and sends each encoded buffer over a SocketProxy as a
 * length-prefixed packet. The constructor builds a CameraMediaReader with this sender as its
 * callback. It then passes the reader's input surface to the optional mirror callback, and calls
 * startEncode only after that. close releases the codec, while onCloseH264 quits the reader and
 * drops it.
 */
package com.elmetra.mirror.manager.P;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.mirror.manager.eshare.SocketProxy;
import com.elmetra.mirror.manager.io.VideoPack;
import com.elmetra.mirror.manager.io.VideoPackPool;
import com.elmetra.mirror.manager.media.CameraMediaReader;
import com.elmetra.mirror.manager.server.DataPackList;
import com.elmetra.mirror.view.interfaces.IVideoMirrorCallback;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CameraVideoSender extends AVideoSender {
    final String TAG = CameraVideoSender.class.getName();
    private CameraMediaReader mediaReader;
    private SocketProxy socketClientThread;

    public CameraVideoSender(SocketProxy st, int width, int height, int videoBitrate, int videoFrameRate, IVideoMirrorCallback videoEncodeInitCallback) {

        socketClientThread = st;
        this.width = width;
        this.height = height;
        this.videoBitrate = videoBitrate;
        this.videoFrameRate = videoFrameRate;
        mediaReader = new CameraMediaReader(width, height, videoBitrate, videoFrameRate, this);
        if (videoEncodeInitCallback != null) {
            videoEncodeInitCallback.onSurface(mediaReader.getSurface());
        }
        mediaReader.startEncode();
    }

    /**
     * Starts at 450, the same value setRotation(90) gives, because setRotation stores the given
     * type plus 360.
     */
    private int rotation = 360 + 90;

    @Override
    public void onH264(byte[] output, int packetId, long timestamp) {
        // Copies the encoder's buffer so the pooled pack holds its own bytes.
        byte[] h264 = new byte[output.length];
        System.arraycopy(output, 0, h264, 0, output.length);
        VideoPack videoPack = VideoPackPool.acquire(h264, width, height, videoBitrate, videoFrameRate, packetId, timestamp, rotation, 1);

        byte[] data = DataPackList.Companion.buildVideoPack(videoPack);
        // The frame is a 4-byte little-endian length followed by the pack, so a 1000-byte pack
        // becomes a 1004-byte frame.
        ByteBuffer frame = ByteBuffer.allocate(data.length + 4); // int -> 4 byte
        frame.order(ByteOrder.LITTLE_ENDIAN); // intel cpu li, arm le
        frame.putInt(data.length);
        frame.put(data);
        LogUtil.d("MirrorVideoEncoder", "pack size:" + frame.array().length);

        if (socketClientThread != null) socketClientThread.send(frame.array(), frame.array().length);
        // The pack goes back to the pool only after its bytes have been built and sent.
        VideoPackPool.recycle(videoPack);
    }

    @Override
    public void close() {
        LogUtil.d(TAG, "正在退出");
        if (mediaReader != null) mediaReader.releaseMediaCodec();

    }

    @Override
    public void onCloseH264() {
        if (mediaReader != null) mediaReader.quit();
        mediaReader = null;
        LogUtil.d(TAG, "退出完成");
    }

    @Override
    public void setRotation(int rotationType) {
        rotation = rotationType + 360;
        LogUtil.e(TAG, "setRotation:" + rotationType);
    }


}
