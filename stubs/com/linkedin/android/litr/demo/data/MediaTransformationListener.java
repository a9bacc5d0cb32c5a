/*
 * Stand-in for a data class of LiTr's demo app (not in the served LiTr 1.4.16), written from
 * LitrManager's use: passes LiTr's callbacks for one request on to its TransformationState, and removes the
 * unfinished output file when the request is cancelled or fails.
 */
package com.linkedin.android.litr.demo.data;

import android.content.Context;

import com.linkedin.android.litr.TransformationListener;
import com.linkedin.android.litr.analytics.TrackTransformationInfo;

import java.util.List;

public class MediaTransformationListener implements TransformationListener {

    private final String requestId;
    private final TransformationState transformationState;
    private final TargetMedia targetMedia;

    public MediaTransformationListener(Context context, String requestId,
                                       TransformationState transformationState, TargetMedia targetMedia) {
        this.requestId = requestId;
        this.transformationState = transformationState;
        this.targetMedia = targetMedia;
    }

    @Override
    public void onStarted(String id) {
        if (requestId.equals(id)) {
            transformationState.setState(TransformationState.STATE_RUNNING);
        }
    }

    @Override
    public void onProgress(String id, float progress) {
        if (requestId.equals(id)) {
            transformationState.setProgress((int) (progress * 100));
        }
    }

    @Override
    public void onCompleted(String id, List<TrackTransformationInfo> trackTransformationInfos) {
        if (requestId.equals(id)) {
            transformationState.setState(TransformationState.STATE_COMPLETED);
        }
    }

    @Override
    public void onCancelled(String id, List<TrackTransformationInfo> trackTransformationInfos) {
        if (requestId.equals(id)) {
            deleteTarget();
            transformationState.setState(TransformationState.STATE_CANCELLED);
        }
    }

    @Override
    public void onError(String id, Throwable cause, List<TrackTransformationInfo> trackTransformationInfos) {
        if (requestId.equals(id)) {
            deleteTarget();
            transformationState.setState(TransformationState.STATE_ERROR);
        }
    }

    private void deleteTarget() {
        if (targetMedia.targetFile != null && targetMedia.targetFile.exists()) {
            targetMedia.targetFile.delete();
        }
    }
}
