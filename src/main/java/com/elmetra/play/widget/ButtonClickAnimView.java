/*
 * A FrameLayout that animates its own scale on touch, shrinking to 92% on press and returning to
 * full size on release or cancel, while click handling stays with the base class.
 */
package com.elmetra.play.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A clickable frame that shrinks a little while pressed and springs back on release.
 */
public class ButtonClickAnimView extends FrameLayout {
    private static final float PRESSED_SCALE = 0.92f;
    private static final long DURATION_MS = 100;

    public ButtonClickAnimView(Context context) {
        this(context, null);
    }

    public ButtonClickAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonClickAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable makes the base onTouchEvent accept ACTION_DOWN, so the view keeps
        // receiving the up and cancel events that restore the scale.
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // E.g. a 100 px wide view shrinks to 92 px around its center over 100 ms.
                animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION_MS).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animate().scaleX(1f).scaleY(1f).setDuration(DURATION_MS).start();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
