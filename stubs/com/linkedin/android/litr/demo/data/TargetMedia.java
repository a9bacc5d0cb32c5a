/*
 * Stand-in for a data class of LiTr's demo app (not in the served LiTr 1.4.16), written from
 * LitrManager's use: the output file and its tracks. Each target track starts as a copy of
 * its source format, so changing the target leaves the source as it was.
 */
package com.linkedin.android.litr.demo.data;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TargetMedia {

    public File targetFile;
    public List<TargetTrack> tracks = new ArrayList<>();

    public void setTargetFile(File targetFile) {
        this.targetFile = targetFile;
    }

    public void setTracks(List<MediaTrackFormat> sourceTracks) {
        tracks = new ArrayList<>(sourceTracks.size());
        for (MediaTrackFormat format : sourceTracks) {
            if (format instanceof VideoTrackFormat) {
                tracks.add(new TargetVideoTrack(format.sourceTrackIndex, new VideoTrackFormat((VideoTrackFormat) format)));
            } else if (format instanceof AudioTrackFormat) {
                tracks.add(new TargetAudioTrack(format.sourceTrackIndex, new AudioTrackFormat((AudioTrackFormat) format)));
            } else {
                tracks.add(new TargetTrack(format.sourceTrackIndex, format));
            }
        }
    }

    public int getIncludedTrackCount() {
        return tracks.size();
    }
}
