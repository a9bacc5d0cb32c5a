/*
 * Stand-in for a data class of LiTr's demo app (not in the served LiTr 1.4.16), written from
 * LitrManager's use: the file to transcode: uri, size in bytes, duration in seconds and its tracks.
 */
package com.linkedin.android.litr.demo.data;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class SourceMedia {
    public Uri uri;
    public long size;
    public float duration;
    public List<MediaTrackFormat> tracks = new ArrayList<>();
}
