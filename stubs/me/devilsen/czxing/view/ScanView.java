/*
 * Stand-in for CZXing's ScanView (me.devilsen.czxing), which no registry here serves. The real view
 * shows the camera preview and decodes its frames natively; a camera is a device, so this is a
 * plain dark view with the scan box on top that keeps the camera, scan and flash states but sees
 * no frames (so it never reports a code).
 */
package me.devilsen.czxing.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScanView extends FrameLayout {

    private ScanBoxView scanBox;
    private ScanListener scanListener;
    private ScanListener.AnalysisBrightnessListener brightnessListener;
    private int scanMode;
    private boolean flashLightOn;
    private boolean cameraOpen;
    private boolean scanning;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        scanBox = new ScanBoxView(context);
        addView(scanBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScanMode(int scanMode) {
        this.scanMode = scanMode;
    }

    public void onFlashLightClick() {
        flashLightOn = !flashLightOn;
    }

    public ScanBoxView getScanBox() {
        return scanBox;
    }

    public void setScanListener(ScanListener listener) {
        scanListener = listener;
    }

    public void setAnalysisBrightnessListener(ScanListener.AnalysisBrightnessListener listener) {
        brightnessListener = listener;
    }

    public void openCamera() {
        cameraOpen = true;
    }

    public void startScan() {
        scanning = cameraOpen;
    }

    public void stopScan() {
        scanning = false;
    }

    public void closeCamera() {
        scanning = false;
        cameraOpen = false;
        flashLightOn = false;
    }

    public void onDestroy() {
        closeCamera();
        scanListener = null;
        brightnessListener = null;
    }
}
