/*
 * Stand-in for a data class of LiTr's demo app (not in the served LiTr 1.4.16), written from
 * LitrManager's use: an audio track's format (-1 where the source gives no value).
 */
package com.linkedin.android.litr.demo.data;

public class AudioTrackFormat extends MediaTrackFormat {

    public int channelCount;
    public int samplingRate;
    public int bitrate;
    public long duration;

    public AudioTrackFormat(int index, String mimeType) {
        super(index, mimeType);
    }

    AudioTrackFormat(AudioTrackFormat other) {
        this(other.sourceTrackIndex, other.mimeType);
        channelCount = other.channelCount;
        samplingRate = other.samplingRate;
        bitrate = other.bitrate;
        duration = other.duration;
    }

    @Override
    public String toString() {
        return "AudioTrackFormat{index=" + sourceTrackIndex + ", mime=" + mimeType + ", channels=" + channelCount
                + ", samplingRate=" + samplingRate + ", bitrate=" + bitrate + ", duration=" + duration + '}';
    }
}
