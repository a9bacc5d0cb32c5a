/*
 * Turns the phone's rotation into pointer deltas for an air-mouse remote. startSensor registers
 * the view for rotation-vector updates. Each onSensorChanged call compares the new rotation matrix
 * with the previous one and sends the scaled angle change to the TouchEventListener. The flag sent
 * with it is true only while the last touch event on the view was ACTION_MOVE. Any other touch
 * action sends (0, 0, false) at once. Call stopSensor to end the updates.
 */
package com.elmetra.play.widget.remotecontrolview;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.dms.R;

public class AirMouseControlView extends FrameLayout implements SensorEventListener {
    private static final String TAG = "MouseControlView";

    SensorManager mSensorManager;

    Sensor mSensor;
    /**
     * Holds MotionEvent.ACTION_MOVE while the last touch event was a move, and -1 otherwise;
     * onSensorChanged reads it to fill the isActionDown flag.
     */
    int actionUp = -1;
    boolean isLongPress;

    private TouchEventListener touchEventListener;

    private float oldX;
    private float oldY;
    private float diffX;
    private float diffY;


    /**
     * Gets either the scaled sensor deltas or the (0, 0, false) reset that onTouchEvent sends on
     * any non-move action.
     */
    public interface TouchEventListener {
        void onTouch(int x, int y, boolean isActionDown);
    }

    public void setTouchEventListener(TouchEventListener touchEventListener) {
        this.touchEventListener = touchEventListener;
    }


    public AirMouseControlView(Context context) {
        super(context);
        init(context, null);
    }

    public AirMouseControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AirMouseControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.widget_air_mouse_control, this);
        setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action except MOVE, including DOWN and UP, clears the flag and sends the reset to
        // the listener.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            actionUp = MotionEvent.ACTION_MOVE;

        } else {
            actionUp = -1;
            touchEventListener.onTouch(0, 0, false);
        }
        return super.onTouchEvent(event);
    }


    public void startSensor() {
        if (mSensorManager == null)
            mSensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (mSensor == null)
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);

        // The rate is in microseconds, so 20000 asks for updates about every 20 ms. Calling this
        // again reuses the cached manager and sensor.
        mSensorManager.registerListener(this, mSensor, 20000);
    }

    public void stopSensor() {
        if (mSensorManager != null)
            mSensorManager.unregisterListener(this);
    }

    protected float[] orientationVector = new float[3];
    protected float[] rotationMatrixCurrent = new float[9];
    protected float[] rotationMatrixOld = new float[9];
    /**
     * Multiplies the angle change in degrees; x also gets an extra factor of 1.7.
     */
    protected float sensitivity = 8.0F;
    /**
     * Threshold in degrees below which a change on both axes is ignored.
     */
    private float moveDelay = 0.05F;

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        SensorManager.getRotationMatrixFromVector(this.rotationMatrixCurrent, sensorEvent.values);
        float[] currentMatrix = this.rotationMatrixCurrent;
        // Fills orientationVector with the angle change in radians between the old and the current
        // matrix; indices 0 and 1 become x and y.
        SensorManager.getAngleChange(this.orientationVector, currentMatrix, this.rotationMatrixOld);
        double degreesX = Math.toDegrees(this.orientationVector[0]);
        double degreesY = Math.toDegrees(this.orientationVector[1]);
        // Example: changes of 0.03° and -0.04° are both within 0.05°, so nothing is sent, but the
        // buffers are still swapped below.
        if ((Math.abs(degreesY) > this.moveDelay) || (Math.abs(degreesX) > this.moveDelay)) {
            // Example: 2° and -1° give x = (int)(2 × 8 × 1.7) = 27 and y = (int)(-1 × 8) = -8.
            touchEventListener.onTouch((int)(degreesX * this.sensitivity * 1.7), (int)(degreesY * this.sensitivity), actionUp==MotionEvent.ACTION_MOVE ? true : false);
            LogUtil.e("SensorHandlerManager", "paramFloat1:" + degreesX * this.sensitivity * 1.7 + ",paramFloat2:" + degreesY * this.sensitivity+",actionUp:"+actionUp);
        }
        // swap the two matrix buffers so the next change is measured against this one
        float[] previousMatrix = this.rotationMatrixOld;
        this.rotationMatrixOld = currentMatrix;
        this.rotationMatrixCurrent = previousMatrix;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
}
