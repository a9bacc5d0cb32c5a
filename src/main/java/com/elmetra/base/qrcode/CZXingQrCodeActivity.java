/*
 * Full-screen code scanner built on the CZXing library. It scans with the camera, or decodes a
 * code in an image picked from the gallery, and returns the text as a RESULT_OK intent extra under
 * SCAN_RESULT. The camera opens and scanning starts in onResume and stop in onPause, and if camera
 * permission is granted later, the permission callback starts them. Picking an image first asks
 * for storage permission, then resolves the picked image to a file path through MediaStore and
 * decodes that bitmap. Either path finishes the activity, setting no result when no text is found.
 */
package com.elmetra.base.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.cast.base.R;

import java.util.Arrays;
import java.util.List;

import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.code.CodeResult;
import me.devilsen.czxing.compat.ActivityCompat;
import me.devilsen.czxing.compat.ContextCompat;
import me.devilsen.czxing.util.BarCodeUtil;
import me.devilsen.czxing.util.BitmapUtil;
import me.devilsen.czxing.util.ScreenUtil;
import me.devilsen.czxing.util.SoundPoolUtil;
import me.devilsen.czxing.view.ScanBoxView;
import me.devilsen.czxing.view.ScanListener;
import me.devilsen.czxing.view.ScanView;

public class CZXingQrCodeActivity extends Activity implements View.OnClickListener,
        ScanListener, ScanListener.AnalysisBrightnessListener {

    /**
     * Extra key under which callers read the decoded text.
     */
    public static final String SCAN_RESULT = "scanResult";

    /**
     * Request code that ties onActivityResult to the gallery pick.
     */
    private static final int CODE_SELECT_IMAGE = 100;
    private static final int PERMISSIONS_REQUEST_CAMERA = 1;
    private static final int PERMISSIONS_REQUEST_STORAGE = 2;

    private ScanView mScanView;
    private TextView mScanTip;

    private ImageView imgBtn, backBtn;
    private SoundPoolUtil mSoundPoolUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the layout cannot be inflated, the activity finishes before any view is bound.
        try {
            setContentView(R.layout.activity_customize_scan);
        }catch (InflateException e){
            finish();
            return;
        }

        ScreenUtil.setFullScreen(this);

        imgBtn = findViewById(R.id.img_btn);
        backBtn = findViewById(R.id.back_img);
        mScanView = findViewById(R.id.scan_area);
        mScanTip = findViewById(R.id.scan_tip);
        // getScanTip is protected, so a subclass can supply different tip text.
        mScanTip.setText(getScanTip());

        Resources resources = getResources();

        mSoundPoolUtil = new SoundPoolUtil();
        mSoundPoolUtil.loadDefault(this);

        // Three scan-line colors, passed to the scan box in this order.
        List<Integer> colorList = Arrays.asList(resources.getColor(R.color.scan_side),
                resources.getColor(R.color.scan_partial),
                resources.getColor(R.color.scan_middle));

        mScanView.setScanMode(2);
        mScanView.onFlashLightClick();

        // 扫描框控制类
        ScanBoxView scanBox = mScanView.getScanBox();
        scanBox.setBoxTopOffset(-BarCodeUtil.dp2px(this, 100));
        scanBox.setMaskColor(resources.getColor(R.color.mask_color));
        scanBox.setBorderColor(resources.getColor(R.color.box_line));
        scanBox.setCornerColor(resources.getColor(R.color.corner));
        scanBox.setScanLineColor(colorList);
        scanBox.setBorderSize(BarCodeUtil.dp2px(this, 240), BarCodeUtil.dp2px(this, 240));
        scanBox.invisibleFlashLightIcon();
        scanBox.setScanNoticeText("");

        BarcodeReader.getInstance().enableCVDetect(true);

        backBtn.setOnClickListener(this);
        imgBtn.setOnClickListener(this);
        mScanView.setScanListener(this);
        mScanView.setAnalysisBrightnessListener(this);

        // The pool loaded above is released and replaced by a newly loaded one, and this second
        // one is the pool that onDestroy releases.
        mSoundPoolUtil.release();
        mSoundPoolUtil = new SoundPoolUtil();
        mSoundPoolUtil.loadDefault(this);

        // If permission is already granted nothing is requested and onResume opens the camera;
        // otherwise onRequestPermissionsResult opens it after a grant.
        requestCameraPermission();
    }

    protected String getScanTip() {
        return getString(R.string.scan_tip);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init camera and start scan when you need
        mScanView.openCamera();
        mScanView.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // stop the scan and release the camera here,
        // or it will continue scanning in background
        mScanView.stopScan();
        mScanView.closeCamera();
    }

    @Override
    protected void onDestroy() {
        // The scan view is torn down and the sound pool released before the framework's own
        // destroy.
        mScanView.onDestroy();
        // release sound resources
        mSoundPoolUtil.release();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_img) {
            finish();
        } else if (id == R.id.img_btn) {
            // The picker opens here right away when storage access is granted, or from the
            // permission callback after a grant.
            requestStoragePermission();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored, but after a pick the activity
        // closes whether or not a code was found.
        if (resultCode == RESULT_OK && requestCode == CODE_SELECT_IMAGE) {
            // 选择图片后解析图片中二维码
            decodeImage(data);
            finish();
        }
    }

    @Override
    public void onScanSuccess(String result, BarcodeFormat format) {
        mSoundPoolUtil.play();
        // showResult already finishes when the text is non-empty; this finish covers empty text,
        // which closes without setting a result.
        showResult(result);
        finish();
    }

    @Override
    public void onAnalysisBrightness(boolean isDark) {
        // Only logs; no torch control happens here.
        if (isDark) {
            // 主要是判断现在的环境是否需要打开闪光灯
            LogUtil.d("analysisBrightness", "您处于黑暗的环境，建议打开手电筒");
        } else {
            LogUtil.d("analysisBrightness", "正常环境，如果您打开了手电筒，可以关闭");
        }
    }

    @Override
    public void onOpenCameraError() {
        LogUtil.e("onOpenCameraError", "onOpenCameraError");
    }

    public void showResult(String code) {
        // Null or empty text sets no result and does not finish.
        if (!TextUtils.isEmpty(code)) {
            Intent intent = new Intent();
            intent.putExtra(SCAN_RESULT, code);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void decodeImage(Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }

        String imagePath;
        // The picked content URI is mapped to a file path through the MediaStore DATA column.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor == null) {
            return;
        }

        // The path is read from the first row, and the cursor is closed before the slower bitmap
        // decode.
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        imagePath = cursor.getString(columnIndex);
        cursor.close();

        Bitmap bitmap = BitmapUtil.getDecodeAbleBitmap(imagePath);
        // An image that cannot be decoded ends quietly, and onActivityResult then finishes with no
        // result.
        if (bitmap == null) {
            return;
        }

        CodeResult codeResult = BarcodeReader.getInstance().read(bitmap);
        // A null read means no code was found in the image.
        if (codeResult == null) {
            LogUtil.e("Scan >>> ", "no code");
            return;
        }
        LogUtil.e("Scan >>> ", codeResult.getText());
        showResult(codeResult.getText());
    }

    private void requestCameraPermission() {
        // With camera permission already granted, nothing happens here and onResume drives the
        // camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    PERMISSIONS_REQUEST_CAMERA);
        }
    }

    private void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_STORAGE);
        } else {
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickIntent, CODE_SELECT_IMAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            // A grant opens the camera and starts scanning at once; a denial or an empty result
            // array leaves the scanner idle.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mScanView.openCamera();
                mScanView.startScan();
            }
        } else if (requestCode == PERMISSIONS_REQUEST_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickIntent, CODE_SELECT_IMAGE);
            }
        } else {
            // Request codes not raised by this activity go to the framework's default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
