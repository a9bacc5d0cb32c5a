/*
 * Turns Android sensor events into pointer positions or motion offsets that are written to the
 * log. onSensorChangedByEShare moves a virtual point across a 1280 by 720 area using gyroscope
 * readings. For other sensors it smooths x and y through a ten-sample history and reports their
 * offset from a baseline taken on the first accepted move. Once a gyroscope event has reached that
 * method, its other-sensor branch stops working for the life of the object. onSensorChangedBy
 * separately integrates gyroscope rates over event timestamps into angles and logs each step's
 * change in degrees.
 */
package com.elmetra.play.manager;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import com.elmetra.base.utils.LogUtil;

import java.util.Arrays;

public class SensorHandlerManager {
    private static final String TAG = "SensorHandlerManager";
    //陀螺仪
    private long timestamp = 0;//用来保持上一次触发的时间戳
    private static final float   NS2S = 1.0f / 1000000000.0f;//将纳秒转化为秒
    private float   gyroscopeX = 0f;
    private float   gyroscopeY = 0f;
    private float   gyroscopeZ = 0f;
    protected float   orientationVector[] = new float[3];
    protected float   rotationMatrixCurrent[] = new float[9];
    protected float   rotationMatrixOld[] = new float[9];
    protected float moveDelay = 0.05f;
    private float   sensitivity = 50.0f;
    private float   jitterThreshold = 0.85f;
    /**
     * Set by the first gyroscope event in onSensorChangedByEShare and never cleared.
     */
    boolean         eShareActive = false;
    /**
     * With 0.5, each gyroscope step is divided by 0.5 (doubled), and the log interval is 50 ms.
     */
    private float   moveFactor      = 0.5f;
    private float   lastFilteredX;
    private float   lastFilteredY;
    /**
     * The value -1 marks the prev and base values as not yet set.
     */
    private float   prevX           = -1.0f;
    private float   prevY           = -1.0f;
    private float   baseX           = -1.0f;
    private float   baseY           = -1.0f;
    private int     width           = 1280;
    private int     height          = 720;
    /**
     * Despite the names, halfWidth and halfHeight hold the moving point, which starts at the
     * centre 640, 360.
     */
    private float   halfWidth       = (float)(width / 2);
    private float   halfHeight      = (float)(height / 2);
    private int     pointerId      = -1;

    private long    lastSampleTime = -1;
    private long    lastMoveTime;

    private int     sampleIndex     = 0;
    /**
     * Ring buffers of the last ten negated readings per axis; they start as zeros.
     */
    private float[] historyX        = new float[10];
    private float[] historyY        = new float[10];
    private float[] historyZ        = new float[10];

    /**
     * Accumulated rotation in radians per axis, used only by onSensorChangedBy.
     */
    private float[] angle = new float[3];
    private volatile int activePointer = -1;


    public void  onSensorChangedByEShare(SensorEvent event){
        switch(event.sensor.getType()) {
            case Sensor.TYPE_GYROSCOPE:
                eShareActive = true;
                // Rates are scaled by 20 and truncated toward zero: a reading of 0.37 gives -7,
                // and any reading under 0.05 in size gives 0, which skips the update.
                float deltaX = -(int)(event.values[2] * 20.0F);
                float deltaY = -(int)(event.values[0] * 20.0F);
                if ((deltaX != 0.0F) || (deltaY != 0.0F)) {
                    this.lastFilteredX = deltaX;
                    this.lastFilteredY = deltaY;
                    // Dividing by 1 - moveFactor turns -7 into a move of -14, for example from 640
                    // to 626.
                    this.halfWidth += lastFilteredX / (1.0F - moveFactor);
                    this.halfHeight += lastFilteredY / (1.0F - moveFactor);
                    LogUtil.e(TAG,"float_:" + (1.0F - moveFactor) + ",this.k:" + lastFilteredX + ",this.l:" + lastFilteredY + ",halfWidth:" + halfWidth + ",halfHeight:" + halfHeight);
                    // Clamped to 0..width and 0..height so the point stays inside the 1280 by 720
                    // area.
                    if (this.halfWidth < 0.0F) {
                        this.halfWidth = 0.0F;
                    } else if (this.halfWidth > this.width) {
                        this.halfWidth = this.width;
                    }
                    if (this.halfHeight < 0.0F) {
                        this.halfHeight = 0.0F;
                    } else if (this.halfHeight > this.height) {
                        this.halfHeight = this.height;
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // Logs at most once per (1 - 0.5) * 100 = 50 ms; the point keeps moving
                    // between logs.
                    if (currentTimeMillis - this.lastMoveTime > (1.0F - this.moveFactor) * 100.0F) {
                        this.lastMoveTime = currentTimeMillis;
                        logGyroscope(this.halfWidth, this.halfHeight, this.pointerId);
                    }
                }
                return ;
            default:
                // Once eShareActive is set, every non-gyroscope event is dropped here.
                if(eShareActive) return;
                float[] values = event.values;
                // The index advances before the write, so the first sample lands at index 1 and
                // index 0 is filled only after nine more.
                this.sampleIndex = (this.sampleIndex == 9 ? 0 : this.sampleIndex + 1);
                this.historyX[this.sampleIndex] = (-values[0]);
                this.historyY[this.sampleIndex] = (-values[1]);
                this.historyZ[this.sampleIndex] = (-values[2]);
                float currentX = -values[0];
                float currentY = -values[1];
                // The first reading only seeds prevX and prevY.
                if ((this.prevX == -1.0F) || (this.prevY == -1.0F)) {
                    this.prevX = currentX;
                    this.prevY = currentY;
                    return;
                }
                boolean updateData = false;
                // A change must exceed 1 - 0.85 = 0.15 on an axis to count, so 0.2 passes and 0.1
                // is ignored as jitter. prev moves only for the axis that passed.
                if (Math.abs(currentX - this.prevX) > 1.0F - this.jitterThreshold) {
                    this.prevX = currentX;
                    updateData = true;
                }
                if (Math.abs(currentY - this.prevY) > 1.0F - this.jitterThreshold) {
                    this.prevY = currentY;
                    updateData = true;
                }

                if (updateData) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Accepts at most one update per millisecond of wall-clock time.
                    if (currentTimeMillis - this.lastSampleTime > 0L) {
                        this.lastSampleTime = currentTimeMillis;
                        // The baseline is taken once, at the first accepted move, so later output
                        // is the offset from that smoothed position.
                        if ((this.baseX == -1.0F) && (this.baseY == -1.0F))
                        {
                            this.baseX = trimmedMean(this.historyX);
                            this.baseY = trimmedMean(this.historyY);
                        }
                        this.logAccelerometer( trimmedMean(this.historyX) - this.baseX,trimmedMean(this.historyY) - this.baseY, this.activePointer);
                    }
                }
                return;
        }
    }
    public void onSensorChangedBy(SensorEvent event) {
        if (event.sensor == null) {
            return;
        }

        if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
            LogUtil.e(TAG,"event  TYPE_GRAVITY X  = "+event.values[0]+",y = "+event.values[1]+",z:"+event.values[2]);
        }

        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {

            // The first gyroscope event only records its timestamp, since a time step needs two
            // events.
            if (timestamp == 0) {
                timestamp = event.timestamp;
            }else{
                float gyroscopeCurrentX = event.values[0];
                float gyroscopeCurrentY = event.values[1];
                float gyroscopeCurrentZ = event.values[2];
                //说明以s为单位,timestamp为从手机开机到现在的纳秒数
                float dT = (event.timestamp - timestamp) * NS2S;
                timestamp = event.timestamp;
                LogUtil.e(TAG,"event X  = "+event.values[0]+",y = "+event.values[1]+",z:"+event.values[2]);
                // A rate in rad/s times seconds gives radians: 1.5 rad/s over 20,000,000 ns (0.02
                // s) adds 0.03 rad, about 1.72 degrees.
                angle[0] += event.values[0] * dT;
                angle[1] += event.values[1] * dT;
                angle[2] += event.values[2] * dT;

                float gyroscopeNextX = (float) Math.toDegrees(angle[0]);
                float gyroscopeNextY = (float) Math.toDegrees(angle[1]);
                float gyroscopeNextZ = (float) Math.toDegrees(angle[2]);
                // Zero marks an axis as unset, so the next three steps each seed one axis and
                // return before any difference is computed.
                if (gyroscopeX == 0) {
                    gyroscopeX = gyroscopeNextX;
                    return;
                }
                if (gyroscopeY == 0) {
                    gyroscopeY = gyroscopeNextY;
                    return;
                }
                if (gyroscopeZ == 0) {
                    gyroscopeZ = gyroscopeNextZ;
                    return;
                }
                // Differences are previous minus new, so a growing angle gives a negative value.
                float diffXValue = gyroscopeX - gyroscopeNextX;
                float diffYValue = gyroscopeY - gyroscopeNextY;
                float diffZValue = gyroscopeZ - gyroscopeNextZ;

                gyroscopeX = gyroscopeNextX;
                gyroscopeY = gyroscopeNextY;
                gyroscopeZ = gyroscopeNextZ;

                LogUtil.e(TAG, "event ,diffZValue = " + diffZValue + ",diffXValue = " + diffXValue + ",diffYValue = " + diffYValue);
            }
        }
    }

    // 去掉两个最小值和两个最大值后的平均值
    private float trimmedMean(float[] samples) {
        // Sorting a copy keeps the ring buffer's order intact for later writes.
        float[] sorted = (float[])samples.clone();
        Arrays.sort(sorted);
        float f = 0.0F;
        // With ten samples this sums sorted indices 2 through 7 and divides by 6; early calls
        // still include the buffer's initial zeros.
        for (int i = 2; i < samples.length - 2; i++) {
            f += sorted[i];
        }
        return f / (samples.length - 4);
    }

    private void logAccelerometer(float deltaX, float deltaY, int pointer)
    {
        LogUtil.e(TAG,"TYPE_ACCELEROMETER paramFloat1:" + deltaX + ",paramFloat2:" + deltaY + ",paramInt:" + pointer);
    }
    /**
     * Reports the clamped point together with pointerId, which this class never changes from -1.
     */
    private void logGyroscope(float x, float y, int pointer)
    {
        LogUtil.e(TAG,"TYPE_GYROSCOPE paramFloat1:" + x + ",paramFloat2:" + y + ",paramInt:" + pointer);
    }

}
