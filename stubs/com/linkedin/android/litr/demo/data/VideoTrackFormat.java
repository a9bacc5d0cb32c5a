/*
 * Stand-in for a data class of LiTr's demo app (not in the served LiTr 1.4.16), written from
 * LitrManager's use: a video track's format (-1 where the source gives no value).
 */
package com.linkedin.android.litr.demo.data;

public class VideoTrackFormat extends MediaTrackFormat {

    public int width;
    public int height;
    public int bitrate;
    public int frameRate;
    public int keyFrameInterval;
    public long duration;
    public int rotation;

    public VideoTrackFormat(int index, String mimeType) {
        super(index, mimeType);
    }

    VideoTrackFormat(VideoTrackFormat other) {
        this(other.sourceTrackIndex, other.mimeType);
        width = other.width;
        height = other.height;
        bitrate = other.bitrate;
        frameRate = other.frameRate;
        keyFrameInterval = other.keyFrameInterval;
        duration = other.duration;
        rotation = other.rotation;
    }

    @Override
    public String toString() {
        return "VideoTrackFormat{index=" + sourceTrackIndex + ", mime=" + mimeType + ", " + width + "x" + height
                + ", bitrate=" + bitrate + ", frameRate=" + frameRate + ", keyFrameInterval=" + keyFrameInterval
                + ", duration=" + duration + ", rotation=" + rotation + '}';
    }
}
