/*
 * Handles the opening of a recommended item, with a separate callback for video, music and movie
 * entries.
 */
package com.elmetra.saasapi.base;

import android.content.Context;

import com.elmetra.saasapi.bean.Recommend;

public interface RecControl {
    void onVideo(Context context, Recommend recommend);

    void onMusic(Context context, Recommend recommend);

    void onMovie(Context context, Recommend recommend);
}
