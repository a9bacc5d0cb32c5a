/*
 * Stand-in for a data class of LiTr's demo app (not in the served LiTr 1.4.16), written from
 * LitrManager's use: an output audio track.
 */
package com.linkedin.android.litr.demo.data;

public class TargetAudioTrack extends TargetTrack {

    public TargetAudioTrack(int sourceTrackIndex, AudioTrackFormat format) {
        super(sourceTrackIndex, format);
    }
}
