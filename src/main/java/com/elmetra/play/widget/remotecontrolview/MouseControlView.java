/*
 * Full-area touch surface that turns finger drags into relative pointer motion. Each move reports
 * the integer change since the previous event to a TouchEventListener, and while a finger is down
 * a cursor image is drawn at the finger. onTouchEvent updates the last position and the show flag,
 * then requests a redraw. onDrawForeground reads those same fields to place the cursor, so both
 * methods depend on that shared state.
 */
package com.elmetra.play.widget.remotecontrolview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.dms.R;

public class MouseControlView extends FrameLayout {

    private final static String TAG = "MouseControlView";

    /**
     * Receives the per-move deltas; each setTouchEventListener call replaces it.
     */
    private TouchEventListener touchEventListener;


    /**
     * Last touch position seen. It is the base for the next move delta and also the point the
     * cursor is drawn around.
     */
    private float oldX;
    private float oldY;
    private float diffX;
    private float diffY;

    /**
     * True from a down or a reported move until an up or any other action; onDrawForeground draws
     * the cursor only while it is set.
     */
    private boolean isShowMouse;


    public interface TouchEventListener {
        void onTouch(int diffX, int diffY);
    }


    private Paint mImgPaint;// 画笔


    public void setTouchEventListener(TouchEventListener touchEventListener) {
        this.touchEventListener = touchEventListener;
    }

    public MouseControlView(Context context) {
        super(context);

        init(context, null);
    }

    public MouseControlView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public MouseControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        //init layout
        LayoutInflater.from(context).inflate(R.layout.widget_mouse_control, this, true);
        setBackgroundColor(context.getResources().getColor(R.color.transparent));


        mImgPaint = new Paint();
        mImgPaint.setAntiAlias(true);
    }


    /**
     * Position of the last ACTION_DOWN, kept so ACTION_UP can measure total displacement rather
     * than the last step.
     */
    private float downX;
    private float downY;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                oldX = event.getX();
                oldY = event.getY();
                isShowMouse = true;
                MouseControlView.this.postInvalidate();

                downX = oldX;
                downY = oldY;
                LogUtil.e(TAG, "ACTION_DOWN getX:" + oldX + ",getY:" + oldY);
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is taken against the previous event, not the down point, and then the
                // base moves on. For example, moving from x 10.0 to 10.7 gives 0.7, which
                // truncates to 0 and is not reported, yet oldX still becomes 10.7, so that
                // fraction is not carried into the next delta.
                diffX = event.getX() - oldX;
                diffY = event.getY() - oldY;
                oldX = event.getX();
                oldY = event.getY();

                LogUtil.e(TAG, "ACTION_MOVE getX:" + oldX + ",getY:" + oldY);
                // The test is on truncated values, so a step under one pixel on both axes produces
                // no callback and no redraw.
                if(Math.abs((int) diffX) > 0 || Math.abs((int) diffY) > 0) {
                    touchEventListener.onTouch((int) diffX, (int) diffY);
                    isShowMouse = true;
                    MouseControlView.this.postInvalidate();
                }

                break;
            case MotionEvent.ACTION_UP:
                diffX = event.getX() - downX;
                diffY = event.getY() - downY;

                // Lifting the finger hides the cursor before the displacement check.
                isShowMouse = false;
                MouseControlView.this.postInvalidate();

                LogUtil.e(TAG, "ACTION_UP getX:" + event.getX() + ",getY:" + event.getY());
                // If the finger ended more than 10 pixels from where it went down on either axis,
                // the event is consumed here and super.onTouchEvent is skipped. For example, down
                // at (100,100) and up at (105,115) gives diffY 15, so it returns true.
                if(Math.abs(diffX) > 10 || Math.abs(diffY) > 10) {
                    return true;
                }

                break;
            // Any other action, such as a cancel, hides the cursor like an up but does no
            // displacement check.
            default:
                isShowMouse = false;
                MouseControlView.this.postInvalidate();
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        if (isShowMouse) {
            // While the cursor shows, the icon is decoded and scaled to 32 by 42 on every
            // foreground draw.
            Bitmap srcImgBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_mouse);
            srcImgBitmap = Bitmap.createScaledBitmap(srcImgBitmap, 32, 42, true);

            // center the cursor on the touch point, clamped to the view's top-left edge
            float left = oldX - 16 < 0 ? 0 : oldX - 16;
            float top = oldY - 21 < 0 ? 0 : oldY - 21;

            canvas.drawBitmap(srcImgBitmap, left, top, mImgPaint);
            // The scaled bitmap is released right after drawing because the next draw builds a new
            // one.
            srcImgBitmap.recycle();
        }
    }
}
