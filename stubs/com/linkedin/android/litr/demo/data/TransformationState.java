/*
 * Stand-in for a data class of LiTr's demo app (not in the served LiTr 1.4.16), written from
 * LitrManager's use: the state and progress (0-100) of one transcoding request; subclasses react to the changes.
 */
package com.linkedin.android.litr.demo.data;

public class TransformationState {

    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 2;
    public static final int STATE_COMPLETED = 3;
    public static final int STATE_CANCELLED = 4;
    public static final int STATE_ERROR = 5;

    public String requestId;
    public int state = STATE_IDLE;
    public int progress;

    public void setState(int state) {
        this.state = state;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
