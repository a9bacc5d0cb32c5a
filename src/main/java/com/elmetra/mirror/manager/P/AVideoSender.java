/*
 * Abstract base for video senders. It holds the stream's width, height, bitrate and frame rate,
 * and declares hooks for encoded H.264 data, for shutdown and for rotation.
 */
package com.elmetra.mirror.manager.P;

public abstract class AVideoSender {
    protected int width;
    protected int height;
    protected int videoBitrate;
    protected int videoFrameRate;


    public abstract void onH264(byte[] output, int packetId, long timestamp);

    public abstract void close();

    public abstract void onCloseH264();


    /**
     * 设置屏幕方向变化
     *
     * @param rotationType
     */
    public abstract void setRotation(int rotationType);


}
