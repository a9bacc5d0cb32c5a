/*
 * Static helpers for a Camera2 setup: picking backward-compatible camera ids by lens facing,
 * choosing a preview size and frame-rate range, deciding whether width and height swap, and
 * driving digital zoom. Zoom is stateful. initZoomParameter must run for the current camera before
 * handleZoom, which steps a shared level up or down and turns it into a crop rectangle in
 * active-array coordinates. getFingerSpacing measures the distance between the first two touch
 * pointers.
 */
package com.elmetra.mirror.manager.util;

import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Range;
import android.util.Size;
import android.view.MotionEvent;
import android.view.Surface;

import com.elmetra.base.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraUtil {
    /**
     * Number of zoom steps between the full sensor area (level 0) and the device's maximum digital
     * zoom (level 100).
     */
    private static final int MAX_ZOOM = 100;
    private static final String TAG = "CameraUtil";
    /**
     * Pixels trimmed from each side per zoom level. Until initZoomParameter runs these are zero,
     * so every level yields the full active array.
     */
    private static float mStepWidth;
    private static float mStepHeight;
    /**
     * Current zoom level, shared by all callers and kept across cameras.
     */
    private static int mZoom;

    /**
     * 过滤兼容性的摄像头
     */
    public static List<String> filterCompatibleCameras(CameraManager cameraManager, String[] cameraIds) {
        List<String> realCameraIds = new ArrayList<>();
        try {
            for (String cameraId : cameraIds) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                int[] availableCapabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                // A camera with no capabilities list ends the scan, returning only the ids
                // gathered before it.
                if (availableCapabilities == null) {
                    return realCameraIds;
                }
                for (int availableCapability : availableCapabilities) {
                    if (availableCapability == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE) {
                        realCameraIds.add(cameraId);
                    }
                }
            }
        } catch (CameraAccessException e) {
            // On an access failure the ids collected so far are still returned.
            LogUtil.e("TAG", "filterCompatibleCameras: " + e.getMessage());
        }
        return realCameraIds;
    }

    /**
     * 按镜头朝向过滤摄像头
     */
    public static List<String> filterCameraIdsFacing(CameraManager cameraManager, int facing) {
        List<String> realCameraIds = new ArrayList<>();
        try {
            List<String> cameraIds = filterCompatibleCameras(cameraManager, cameraManager.getCameraIdList());
            for (String cameraId : cameraIds) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                // LENS_FACING is unboxed to compare with the int facing constant. Any exception is
                // logged below and the partial list is returned.
                if (characteristics.get(CameraCharacteristics.LENS_FACING) == facing) {
                    realCameraIds.add(cameraId);
                }
            }
        } catch (Exception e) {
            LogUtil.e("CameraUtil", "filterCameraIdsFacing: " + e.getMessage());
        }
        return realCameraIds;
    }


    /**
     * 根据摄像机和屏幕方向获取角度是否需要转换
     */
    public static boolean exchangeWidthAndHeight(int displayRotation, int mSensorOrientation) {
        boolean exchange = false;
        // Returns true when screen and sensor axes are 90 degrees apart. For example, ROTATION_0
        // with a sensor at 90 swaps. Unlisted rotation values give false.
        switch (displayRotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                if (mSensorOrientation == 90 || mSensorOrientation == 270) {
                    exchange = true;
                }
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                if (mSensorOrientation == 0 || mSensorOrientation == 180) {
                    exchange = true;
                }
                break;
        }
        LogUtil.e("CameraUtil", "CameraCaptureSession 屏幕方向:" + displayRotation);
        LogUtil.e("CameraUtil", "CameraCaptureSession 相机方向:" + mSensorOrientation);
        return exchange;
    }

    /**
     * 选择一个最适合的fps范围
     */
    public static Range getBestFpsRanges(Range<Integer>[] fpsRanges, int frameRate) {
        LogUtil.e("CameraCaptureSession", "frameRate=: " + frameRate + "fpsRanges=: " + Arrays.toString(fpsRanges));

        // Returns the first range containing frameRate, else the first range. With 30 and ranges
        // [15,15],[15,30], the result is [15,30]. An empty array throws.
        for (int i = 0; i < fpsRanges.length; i++) {
            if (frameRate >= fpsRanges[i].getLower() && frameRate <= fpsRanges[i].getUpper()) {
                return fpsRanges[i];
            }
        }
        return fpsRanges[0];
    }


    public static Size getBestSize(int textureViewWidth, int textureViewHeight, int maxWidth, int maxHeight, List<Size> sizes) {
        List<Size> bigEnough = new ArrayList<>();//比TextureView更大的size
        List<Size> notBigEnough = new ArrayList<>();//比TextureView小的size
        // Sizes larger than maxWidth x maxHeight are dropped. The rest split by whether they fit
        // entirely inside the texture view.
        for (Size size : sizes) {
            if (size.getWidth() <= maxWidth && size.getHeight() <= maxHeight) {
                LogUtil.e("CameraUtil", "CameraCaptureSession 系统支持的尺寸: "+size.getWidth()+" * " +size.getHeight()+" ,  比例 ："+(float)size.getWidth()/size.getHeight());
                if (size.getWidth() <= textureViewWidth && size.getHeight() <= textureViewHeight) {
                    notBigEnough.add(size);
                } else {
                    bigEnough.add(size);
                }
            }
        }

        LogUtil.e("CameraUtil", "CameraCaptureSession 最大尺寸 ："+maxWidth+" * " +maxHeight+", 比例 ："+(float)maxWidth/maxHeight);
        float textureRatio = (float)textureViewWidth/textureViewHeight;
        LogUtil.e("CameraUtil", "CameraCaptureSession 目标尺寸 ："+textureViewWidth+" * " +textureViewHeight+", 比例 ："+textureRatio);

        List<Size> notBigEnough1 = new ArrayList<>();//比TextureView小且宽高比不大于TextureView的size
        // Starting at 1 means a fitting size whose ratio differs by 1 or more never replaces index
        // 0, so the first candidate wins then.
        float minDiff = 1f;
        // 先从比TextureView小的尺寸里面找出和TextureView宽高比最接近的cameraSize
        if (notBigEnough.size() > 0) {
            for ( int i=0;i<notBigEnough.size();i++) {
                // Only fitting sizes no wider in ratio than the view are considered. For a
                // 1920x1080 view (ratio 1.778), 1280x720 (diff 0) beats 640x480 (diff 0.444).
                if ((float)notBigEnough.get(i).getWidth()/notBigEnough.get(i).getHeight()-textureRatio<=0) {
                    notBigEnough1.add(notBigEnough.get(i));
                }
            }
            if (notBigEnough1.size() > 0) {
                int pisiton = 0;
                for (int i = 0; i < notBigEnough1.size(); i++) {
                    LogUtil.e("CameraUtil", "CameraCaptureSession notBigEnough1: "+notBigEnough1.get(i).getWidth()  + " * " + notBigEnough1.get(i).getHeight() + " ,  比例 ："+ (float)notBigEnough1.get(i).getWidth()/notBigEnough1.get(i).getHeight() );
                    float diff = Math.abs((float)notBigEnough1.get(i).getWidth()/notBigEnough1.get(i).getHeight() - textureRatio);
                    LogUtil.e("CameraUtil", "CameraCaptureSession notBigEnough1: "+diff+" ,  minDiff ："+minDiff);
                    if (diff < minDiff){
                        minDiff = diff;
                        pisiton = i;
                    }
                }
                return notBigEnough1.get(pisiton);
            }
        }

        //再从比textureView大的尺寸里面找出和TextureView宽高比最接近的cameraSize
        if (bigEnough.size() > 0) {
            // Reached only when the first pass returned nothing, so notBigEnough1 is empty here.
            // Larger sizes within 0.1 of the view ratio are collected, and the largest by area
            // wins.
            for (int i = 0; i < bigEnough.size(); i++) {
                float scale = (float) bigEnough.get(i).getWidth() / bigEnough.get(i).getHeight();
                if (Math.abs(scale - textureRatio)<0.1){
                    notBigEnough1.add(bigEnough.get(i));
                }
            }
            if (notBigEnough1.size() > 0) {
                return Collections.max(notBigEnough1, new CompareSizesByArea());
            }
        }
        // With no ratio match, the largest fitting size is used regardless of ratio. Last of all
        // comes the first listed size, even if it exceeds the maximum. An empty list throws.
        if (notBigEnough.size() > 0){
            return Collections.max(notBigEnough, new CompareSizesByArea());
        }
        return sizes.get(0);
    }

    /**
     * 比较size面积大小
     */
    private static class CompareSizesByArea implements Comparator<Size> {
        @Override
        public int compare(Size size, Size t1) {
            // Returns only the sign of the area difference, so sizes are ordered by pixel count
            // alone.
            return Long.signum(size.getWidth() * size.getHeight() - t1.getWidth() * t1.getHeight());
        }
    }


    public static void initZoomParameter(CameraCharacteristics mCameraCharacteristics) {
        Rect sensor_info_active_array_size = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        LogUtil.d("initZoomParameter", "sensor_info_active_array_size: " + sensor_info_active_array_size);

        Float scaler_available_max_digital_zoom = mCameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        LogUtil.d("initZoomParameter", "max_digital_zoom: " + scaler_available_max_digital_zoom);

        //计算缩放基数
        float cropW = sensor_info_active_array_size.width() / scaler_available_max_digital_zoom;
        float cropH = sensor_info_active_array_size.height() / scaler_available_max_digital_zoom;
        float selectW = sensor_info_active_array_size.width() - cropW;
        float selectH = sensor_info_active_array_size.height() - cropH;
        mStepWidth = selectW / MAX_ZOOM / 2;
        mStepHeight = selectH / MAX_ZOOM / 2;
    }

    /**
     * 处理放大缩小
     *
     * @param isZoomIn 增加或减小
     * @return 处理好返回给Session
     */
    public static Rect handleZoom(boolean isZoomIn, CameraCharacteristics characteristics) {
        // Each call moves one level, clamped to 0..MAX_ZOOM, so repeated calls at a limit leave
        // the rectangle unchanged.
        if (isZoomIn && mZoom < MAX_ZOOM) {
            mZoom++;
        } else if (!isZoomIn && mZoom > 0) {
            mZoom--;
        }
        LogUtil.d("TAG", "handleZoom: mZoom: " + mZoom);
        Rect cropRegion = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        int minW = (int) (mStepWidth * mZoom);
        int minH = (int) (mStepHeight * mZoom);
        // The crop is inset equally on all sides about the array centre. For example, level 50
        // with step 15 trims 750 pixels per side.
        Rect zoomRect = new Rect(cropRegion.left + minW, cropRegion.top + minH, cropRegion.right - minW, cropRegion.bottom - minH);
        LogUtil.d("TAG", "zoomRect: " + zoomRect);

        return zoomRect;
    }
    /**
     * 获取两个手指的间距
     */
    public static float getFingerSpacing(MotionEvent event) {
        // Euclidean distance between pointer indices 0 and 1. The event must carry at least two
        // pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

}
