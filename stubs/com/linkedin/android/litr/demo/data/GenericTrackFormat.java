/*
 * Stand-in for a data class of LiTr's demo app (not in the served LiTr 1.4.16), written from
 * LitrManager's use: a track that is neither audio nor video.
 */
package com.linkedin.android.litr.demo.data;

public class GenericTrackFormat extends MediaTrackFormat {

    public GenericTrackFormat(int index, String mimeType) {
        super(index, mimeType);
    }
}
