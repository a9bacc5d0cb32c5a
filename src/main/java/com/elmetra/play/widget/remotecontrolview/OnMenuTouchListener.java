/*
 * Callback that receives the raw MotionEvent of a menu touch.
 */
package com.elmetra.play.widget.remotecontrolview;

import android.view.MotionEvent;

public interface OnMenuTouchListener {
    void OnTouch(MotionEvent event);
}
