/*
 * Stand-in for a data class of LiTr's demo app (not in the served LiTr 1.4.16), written from
 * LitrManager's use: one output track, made from the source track sourceTrackIndex, with its target format.
 */
package com.linkedin.android.litr.demo.data;

public class TargetTrack {

    public final int sourceTrackIndex;
    public final MediaTrackFormat format;

    public TargetTrack(int sourceTrackIndex, MediaTrackFormat format) {
        this.sourceTrackIndex = sourceTrackIndex;
        this.format = format;
    }
}
