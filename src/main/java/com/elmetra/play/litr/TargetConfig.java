package com.elmetra.play.litr;

/**
 * Settings of one LiTr transcoding request, passed to LitrManager.startTransformation.
 */
public class TargetConfig {

    /** Rotation of the target video in degrees. */
    private int rotation;

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
