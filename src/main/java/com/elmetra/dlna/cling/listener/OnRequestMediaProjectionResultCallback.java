/*
 * Hands back the MediaProjection produced by a projection request.
 */
package com.elmetra.dlna.cling.listener;

import android.media.projection.MediaProjection;

public interface OnRequestMediaProjectionResultCallback {
    void onMediaProjectionResult(MediaProjection mediaProjection);
}
