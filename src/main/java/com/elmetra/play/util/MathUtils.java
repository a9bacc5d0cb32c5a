/*
 * Two geometry helpers. One gives the straight-line distance between two points. The other gives
 * the clockwise angle of a point around a centre, measured from straight up, with y growing
 * downward as on screen.
 */
package com.elmetra.play.util;

public class MathUtils {


    public static double getDistanceFromTwoSpot(float x, float y, float x2, float y2){
        float disX = x2 - x;
        float disY = y2 - y;
        if(x > x2){
            disX = x - x2;
        }
        int flag = 0;
        if(y > y2){
            flag = 1;
        } else if(y == y2){
            flag = 0;
        } else {
            flag = -1;
        }

        // Squaring drops the sign, so the order of the points does not matter: (0,0) and (3,4)
        // give 5.
        return Math.sqrt(disX * disX + disY * disY);
    }

    /*
     * 计算点(xInView,yInView)相对圆心(centerX,centerY)的旋转角度
     * 通过右手定则旋转为 0 ---> 360
     */
    public static double getRotationBetweenLines(float centerX, float centerY, float xInView, float yInView) {
        double rotation = 0;
        double k1 = (double) (centerY - centerY) / (centerX * 2 - centerX);
        double k2 = (double) (yInView - centerY) / (xInView - centerX);
        // The numerator of k1 is zero, so for a non-zero centerX k1 is 0 and this reduces to
        // atan(|k2|) in degrees, the angle between the line to the point and the horizontal. With
        // centre (100,100) and point (200,0), k2 is -1 and the angle is 45, so the first branch
        // returns 90 - 45 = 45.
        double tmpDegree = Math.atan((Math.abs(k1 - k2)) / (k1 * k2 + 1)) / Math.PI * 180;

        if (xInView > centerX && yInView < centerY) { //第一象限
            rotation = 90 - tmpDegree;
        } else if (xInView > centerX && yInView > centerY) //第二象限
        {
            rotation = 90 + tmpDegree;
        } else if (xInView < centerX && yInView > centerY) { //第三象限
            rotation = 270 - tmpDegree;
        } else if (xInView < centerX && yInView < centerY) { //第四象限
            rotation = 270 + tmpDegree;
        } else if (xInView == centerX && yInView < centerY) { //Y轴正向
            rotation = 0;
        } else if (xInView == centerX && yInView > centerY) { //Y轴负向
            rotation = 180;
        }
        return rotation;
    }
}
