/*
 * Stand-in for a data class of LiTr's demo app (not in the served LiTr 1.4.16), written from
 * LitrManager's use: one track of a media file, by its index in the source and its mime type.
 */
package com.linkedin.android.litr.demo.data;

public abstract class MediaTrackFormat {

    public int sourceTrackIndex;
    public String mimeType;

    protected MediaTrackFormat(int sourceTrackIndex, String mimeType) {
        this.sourceTrackIndex = sourceTrackIndex;
        this.mimeType = mimeType;
    }
}
