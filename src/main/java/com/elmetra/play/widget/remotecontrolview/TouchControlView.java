/*
 * Full-area touch pad that turns gestures into discrete TouchType commands for a
 * TouchEventListener. A fling becomes a direction or OK, a single tap becomes OK, and a double tap
 * becomes BACK. Every touch event goes through a GestureDetector whose callbacks are built in
 * init. A single tap is not sent at once: it is posted as a delayed runnable, and the
 * isDoubleClick flag set by a following double tap tells that runnable to stay silent.
 */
package com.elmetra.play.widget.remotecontrolview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.dms.R;

public class TouchControlView extends FrameLayout {

    private final static String TAG = "TouchControlView";

    /**
     * Minimum distance in raw screen pixels along the main axis for a fling to count as a
     * direction; flings shorter than this on both axes become OK.
     */
    public final static int TOUCH_MOVE_DELTA = 100;
    public final static int LONG_MOVE_DELTA = 250;


    private GestureDetector gestureDetector;


    private TouchEventListener touchEventListener;


    public void setTouchEventListener(TouchEventListener touchEventListener) {
        this.touchEventListener = touchEventListener;
    }

    public TouchControlView(Context context) {
        super(context);

        init(context, null);
    }

    public TouchControlView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public TouchControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        //init layout
        LayoutInflater.from(context).inflate(R.layout.widget_touch_control, this, true);
        setBackgroundColor(context.getResources().getColor(R.color.transparent));


        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            // Resets the double-tap flag and restarts the delayed OK. Removing any pending
            // singleClickRun first keeps at most one queued, and waiting the system double-tap
            // timeout gives a second tap the chance to turn the gesture into BACK.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                isDoubleClick = false;
                int timeout = ViewConfiguration.getDoubleTapTimeout();
                LogUtil.e(TAG, "onSingleTapUp,isDoubleClick:" + isDoubleClick + ",getDoubleTapTimeout:" + timeout);

                TouchControlView.this.removeCallbacks(singleClickRun);
                TouchControlView.this.postDelayed(singleClickRun, timeout);

                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {

                LogUtil.e(TAG, "onDoubleTap");
                isDoubleClick = true;

                if(touchEventListener != null) {
                    touchEventListener.onTouch(TouchType.TOUCH_BACK);

                    return true;
                }

                return super.onDoubleTap(e);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                LogUtil.e(TAG, "startx:" + e1.getRawX() + ",startY:" + e1.getRawY() + ",endX:" + e2.getRawX() + ",endY:" + e2.getRawY() +
                                ",w:" + TouchControlView.this.getMeasuredWidth() + ",h:" + TouchControlView.this.getMeasuredHeight());

                if(touchEventListener != null) {
                    int xDifference = (int) Math.abs(e1.getRawX() - e2.getRawX());
                    int yDifference = (int) Math.abs(e1.getRawY() - e2.getRawY());
                    if (e1.getRawY() - e2.getRawY() >= TOUCH_MOVE_DELTA && xDifference <= yDifference) {
                        touchEventListener.onTouch(TouchType.TOUCH_UP);
                        LogUtil.e(TAG, "onFling 手势向上滑动");
                        return true;
                    } else if (e2.getRawY() - e1.getRawY() >= TOUCH_MOVE_DELTA && xDifference <= yDifference) {
                        touchEventListener.onTouch(TouchType.TOUCH_DOWN);
                        LogUtil.e(TAG, "onFling 手势向下滑动");
                        return true;
                    } else if (e1.getRawX() - e2.getRawX() >= TOUCH_MOVE_DELTA  && xDifference >= yDifference) {
                        touchEventListener.onTouch(TouchType.TOUCH_LEFT);
                        LogUtil.e(TAG, "onFling 手势向左滑动");
                        return true;
                    } else if (e2.getRawX() - e1.getRawX() >= TOUCH_MOVE_DELTA && xDifference >= yDifference) {
                        touchEventListener.onTouch(TouchType.TOUCH_RIGHT);
                        LogUtil.e(TAG, "onFling 手势向右滑动");
                        return true;
                    } else if(xDifference < TOUCH_MOVE_DELTA && yDifference < TOUCH_MOVE_DELTA) {
                        touchEventListener.onTouch(TouchType.TOUCH_OK);
                        LogUtil.e(TAG, "onFling 手势点击");
                        return true;
                    }
                }

                return super.onFling(e1, e2, velocityX, velocityY);
            }


        });
    }

    /**
     * Shared between the detector callbacks and singleClickRun; runnables posted to a view run on
     * the UI thread, the same thread as the touch callbacks.
     */
    boolean isDoubleClick = false;
    /**
     * Fires OK after the double-tap timeout unless a double tap has set isDoubleClick in the
     * meantime.
     */
    private Runnable singleClickRun = new Runnable() {
        @Override
        public void run() {
            if(singleClickRun != null) {
                TouchControlView.this.removeCallbacks(singleClickRun);
            }

            LogUtil.e(TAG, "singleClickRun,isDoubleClick:" + isDoubleClick);
            if(!isDoubleClick && touchEventListener != null) {
                touchEventListener.onTouch(TouchType.TOUCH_OK);
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(gestureDetector != null) {
            return gestureDetector.onTouchEvent(ev);
        }

        return super.onTouchEvent(ev);
    }


    public interface TouchEventListener {
        void onTouch(TouchType type);
    }


    /**
     * Commands sent to the listener, each tagged with an int code from 0 to 5 in declaration
     * order.
     */
    public enum TouchType {
        TOUCH_LEFT(0), TOUCH_UP(1), TOUCH_RIGHT(2), TOUCH_DOWN(3), TOUCH_OK(4), TOUCH_BACK(5);

        private int type;

        TouchType(int type) {
            this.type = type;
        }
    }


}
