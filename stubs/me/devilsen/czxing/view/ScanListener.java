/*
 * Stand-in for CZXing's ScanListener (me.devilsen.czxing), which no registry here serves.
 */
package me.devilsen.czxing.view;

import me.devilsen.czxing.code.BarcodeFormat;

public interface ScanListener {

    void onScanSuccess(String result, BarcodeFormat format);

    void onOpenCameraError();

    interface AnalysisBrightnessListener {
        /** isDark: the preview is too dark, the flash light would help. */
        void onAnalysisBrightness(boolean isDark);
    }
}
