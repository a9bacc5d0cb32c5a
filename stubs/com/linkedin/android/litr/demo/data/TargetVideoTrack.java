/*
 * Stand-in for a data class of LiTr's demo app (not in the served LiTr 1.4.16), written from
 * LitrManager's use: an output video track, with an optional image (overlay) drawn over it.
 */
package com.linkedin.android.litr.demo.data;

import android.net.Uri;

public class TargetVideoTrack extends TargetTrack {

    public Uri overlay;

    public TargetVideoTrack(int sourceTrackIndex, VideoTrackFormat format) {
        super(sourceTrackIndex, format);
    }
}
