/*
 * Runs a full-screen camera preview and streams the same frames to a remote receiver through
 * MirrorManager. Once the preview texture is ready, startCamera picks a camera for the chosen
 * lens, sizes the preview and, on a single worker thread, asks MirrorManager to start sending to
 * the ip and port from the intent. The encoder surface that comes back through the callback is
 * what triggers opening the camera. The opened device gets one capture session that feeds both the
 * on-screen texture and the encoder surface. Later changes such as flash and zoom edit the shared
 * request builder and reissue the repeating request.
 */
package com.elmetra.mirror.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Range;
import android.util.Size;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.elmetra.base.BaseActivity;
import com.elmetra.base.BaseContracts;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.base.utils.ToastUtil;
import com.elmetra.mirror.R;
import com.elmetra.mirror.manager.MirrorManager;
import com.elmetra.mirror.manager.util.CameraUtil;
import com.elmetra.mirror.view.interfaces.IVideoMirrorCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Camera2ShareActivity extends BaseActivity implements TextureView.SurfaceTextureListener  {
    private final static String TAG = "Camera2ShareActivity";
    private Size mPreviewSize;
    /**
     * Desired stream size. initPreviewSize hands it to CameraUtil.getBestSize, in either order,
     * depending on how the sensor is mounted.
     */
    private Size targetSize = new Size(1920, 1080);
    private TextureView textureView;
    private ImageView back_img, switch_camera, switch_light, switch_audio;
    /**
     * Lens direction used to pick the camera. It also decides which of 90 or 270 means portrait in
     * the orientation listener.
     */
    private int current_Lens = CameraCharacteristics.LENS_FACING_BACK;
    private String ip;
    private int port;
    /**
     * Starts at 0, which is CaptureRequest.FLASH_MODE_OFF. The flash button toggles it between OFF
     * and TORCH, and each new session applies it.
     */
    private int FLASH_MODE = 0;
    private boolean isVoiceOpen = false;
    private int screenWidth;
    private int screenHeight;
    private float mOldDistance;

    private final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA};
    private CameraManager cameraManager;
    private CameraDevice mCameraDevice;
    private CaptureRequest.Builder mPreviewRequestBuilder;
    private CameraCaptureSession mCaptureSession;
    private CameraCharacteristics characteristics;
    private Surface mEncoderSurface;
    /**
     * Static, so the two-second switch-camera guard also holds across instances of this activity
     * in the same process.
     */
    private static long lastClickTime;
    private Handler mBackgroundHandler;
    private HandlerThread mBackgroundThread;
    /**
     * A single thread runs start and stop requests in the order they were submitted. This is why
     * stopShare(true) in startCamera always completes before the following startShare.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private OrientationEventListener mOrientationListener;
    /**
     * Rotation last sent to MirrorManager: 0, 90, 180 or 270.
     */
    private int mcurrRotation;
    private String currCamerasId;
    /**
     * Frame-rate range chosen in startCamera and applied to the preview request once the session
     * is configured.
     */
    private static Range fpsRanges;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera2_share);
        ip = getIntent().getStringExtra("ip");
        port = getIntent().getIntExtra("port",0);
        // The permission request is only issued here. startCamera checks CAMERA again and stops
        // before sharing if it is still missing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
        initView();

    }


    private void initView() {
        textureView = findViewById(R.id.texture_preview);
        back_img = findViewById(R.id.back_img);
        switch_camera = findViewById(R.id.switch_camera);
        switch_light = findViewById(R.id.switch_light);
        switch_audio = findViewById(R.id.switch_audio);
        textureView.setSurfaceTextureListener(this);
        back_img.setOnClickListener(view -> {
            finish();
        });
        switch_camera.setOnClickListener(view -> {
            // Debounce: with clicks at 1000 ms and 2500 ms, the gap is 1500 < 2000, so the second
            // click is ignored. The button stays unclickable until startPreview, or the no-camera
            // branch of startCamera, re-enables it.
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastClickTime) < 2000) {
                return;
            }
            lastClickTime = currentTime;
            switch_camera.setClickable(false);
            current_Lens = current_Lens == CameraCharacteristics.LENS_FACING_BACK ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
            // A new camera always starts with the torch off. The icon is reset to match, and the
            // next session applies this mode in onConfigured.
            FLASH_MODE = 0;
            switch_light.setImageResource(R.mipmap.ic_nolight);
            startCamera();
            // The portrait values are mirrored between lenses, so flipping the lens swaps 90 and
            // 270. The landscape values 0 and 180 are the same for both lenses and stay unchanged.
            if (mcurrRotation == 90) {
                mcurrRotation = 270;
                MirrorManager.setVideoRotation(270);
            } else if (mcurrRotation == 270) {
                mcurrRotation = 90;
                MirrorManager.setVideoRotation(90);
            }
        });

        switch_light.setOnClickListener(view -> {
            // Re-enabled by startPreview once the new request is running.
            switch_light.setClickable(false);
            FLASH_MODE = FLASH_MODE == CaptureRequest.FLASH_MODE_TORCH ? CaptureRequest.FLASH_MODE_OFF : CaptureRequest.FLASH_MODE_TORCH;
            switch_light.setImageResource(FLASH_MODE == CaptureRequest.FLASH_MODE_TORCH ? R.mipmap.ic_light : R.mipmap.ic_nolight);
            switchFlashLight();
        });

        switch_audio.setOnClickListener(view -> {
            isVoiceOpen = !isVoiceOpen;
            switch_audio.setImageResource(isVoiceOpen ? R.mipmap.ic_voice : R.mipmap.ic_mutevoice);
            MirrorManager.setVoiceOpen(isVoiceOpen);
        });
        /** 传感器监测 */
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                LogUtil.i(TAG, "onOrientationChanged orientation=" + orientation);
                // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device is
                // lying flat.
                if (orientation == -1) {
                    return;
                }
                // Near 0 degrees counts as upright. For example, 30 with the back lens gives 90
                // and with the front lens gives 270, while 100 gives 180 for either lens.
                if (orientation >= 315 || orientation <= 45) {
                    mcurrRotation = current_Lens == CameraCharacteristics.LENS_FACING_BACK ? 90 : 270;
                } else if (orientation > 45 && orientation < 135) {
                    /** 横屏右转 */
                    mcurrRotation = 180;
                } else if (orientation >= 135 && orientation <= 225) {
                    /** 竖直方向 */
                    mcurrRotation = current_Lens == CameraCharacteristics.LENS_FACING_BACK ? 270 : 90;
                } else if (orientation > 225 && orientation < 315) {
                    /** 横屏左转 */
                    mcurrRotation = 0;
                } else {
                    return;
                }
                MirrorManager.setVideoRotation(mcurrRotation);
            }
        };

        //启动传感器监测
        boolean isCan = mOrientationListener.canDetectOrientation();
        // If no orientation sensor exists, mcurrRotation stays at its default of 0 until a lens
        // switch.
        if (isCan) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
    }

    public void switchFlashLight() {
        // Does nothing until a session has been built. The chosen mode is still kept in FLASH_MODE
        // and applied by onConfigured.
        if (mPreviewRequestBuilder != null) {
            mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, FLASH_MODE);
            startPreview();
        }
    }

    public void startShare(Size previewSize) {
        // The sender starts off the UI thread. MirrorManager reports the encoder input surface
        // back through iVideoEncodeInitCallback, and that surface is what opens the camera.
        executorService.execute(() -> {
            // 2: camera mirror type
            MirrorManager.setCurrMirrorType(2);
            MirrorManager.startSendServer(Camera2ShareActivity.this, ip, port, previewSize, isVoiceOpen, iVideoEncodeInitCallback);
        });

    }

    public void stopShare(boolean onlycamera) {
        executorService.execute(() -> MirrorManager.stopSendServer(onlycamera));
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // These dimensions feed initPreviewSize, so the camera is only set up after the texture
        // reports its size.
        screenWidth = width;
        screenHeight = height;
        startCamera();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false leaves releasing the SurfaceTexture to the app instead of the framework.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }


    /**
     * Open the camera
     */

    private void startCamera() {
        // Closes any previous device and session first, so a lens switch reuses this same path as
        // the first start.
        releaseCamera();
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);//获取CameraManager
        try {
            List<String> cameraIds = CameraUtil.filterCameraIdsFacing(cameraManager, current_Lens);
            // No camera faces the requested way. The toast shows the count, and the switch button
            // is re-enabled because no preview will start to do it.
            if (cameraIds.size() == 0) {
                ToastUtil.showToast(this, "cameras size:" + cameraIds.size());
                switch_camera.setClickable(true);
                return;
            }
            characteristics = cameraManager.getCameraCharacteristics(cameraIds.get(0));
            currCamerasId = cameraIds.get(0);
            CameraUtil.initZoomParameter(characteristics);
            characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            Range<Integer>[] aeRanges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            int defaultFps = 15;
            // Picks a range near 15 fps from those the camera advertises. The result is stored for
            // onConfigured.
            fpsRanges = CameraUtil.getBestFpsRanges(aeRanges, defaultFps);
            LogUtil.e("CameraCaptureSession", "fpsRanges=: " + fpsRanges.toString());
            initPreviewSize();
            // Each start gets a fresh camera thread. The old one is asked to quit after its queued
            // work.
            if (mBackgroundThread != null) {
                mBackgroundThread.quitSafely();
            }
            mBackgroundThread = new HandlerThread("CameraBackground");
            mBackgroundThread.start();
            mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Passes true, unlike the false used in onDestroy and socketDisconnected. The old send
            // is stopped before a new one is started with the new preview size, and the camera
            // opens only when that send supplies its surface.
            stopShare(true);
            startShare(mPreviewSize);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    private void initPreviewSize(){
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        int displayRotation = getWindowManager().getDefaultDisplay().getRotation();
        int sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        // True when the display rotation and sensor orientation differ by a quarter turn.
        boolean swappedDimensions = CameraUtil.exchangeWidthAndHeight(displayRotation, sensorOrientation);
        // When swapped, getBestSize receives 1920x1080 with screen height before width. Otherwise
        // it receives 1080x1920 with width before height.
        if (swappedDimensions) {
            mPreviewSize = CameraUtil.getBestSize(
                    targetSize.getWidth(),
                    targetSize.getHeight(),
                    screenHeight,
                    screenWidth,
                    new ArrayList<>(Arrays.asList(map.getOutputSizes(SurfaceTexture.class))));
        } else {
            mPreviewSize = CameraUtil.getBestSize(
                    targetSize.getHeight(),
                    targetSize.getWidth(),
                    screenWidth,
                    screenHeight,
                    new ArrayList<>(Arrays.asList(map.getOutputSizes(SurfaceTexture.class))));
        }
        LogUtil.e("CameraCaptureSession", "mPreviewSizeWidth=: " + mPreviewSize.getWidth() + "mPreviewSizeHeight=: " + mPreviewSize.getHeight());
    }

    private void createCameraPreviewSession() {
        try {
            SurfaceTexture texture = textureView.getSurfaceTexture();
            LogUtil.e(TAG, "CameraCaptureSession getWidth:" + mPreviewSize.getWidth() + ",getHeight:" + mPreviewSize.getHeight());
            // The texture has no SurfaceTexture yet. A new instance of this activity is started
            // with the same ip and the port from BaseContracts instead of opening a session.
            if (texture == null) {
                Intent intent = new Intent(this, Camera2ShareActivity.class);
                intent.putExtra("ip", ip);
                intent.putExtra("port", BaseContracts.MIRROR_PORT);
                startActivity(intent);
                return;
            }
            if (mPreviewSize == null) {
                initPreviewSize();
            }
            // Makes the texture's buffer match the chosen camera size, so the preview receives
            // frames at that resolution.
            texture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
            Surface previewSurface = new Surface(texture);
            mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            mPreviewRequestBuilder.addTarget(previewSurface);
            // One request targets both surfaces, so the screen and the encoder receive the same
            // frames. The session is configured with exactly these two outputs.
            mPreviewRequestBuilder.addTarget(mEncoderSurface);
            mCameraDevice.createCaptureSession(Arrays.asList(previewSurface, mEncoderSurface), mCaptureStateCallback, mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public void startPreview() {
        // Flash and zoom can call this before onConfigured has run. In that case nothing is sent.
        if (null == mCaptureSession || null == mPreviewRequestBuilder) {
            LogUtil.d("TAG", "startPreview: mCaptureSession or mPreviewRequestBuilder is null");
            return;
        }
        try {
            CaptureRequest mPreviewRequest = mPreviewRequestBuilder.build();
            // A repeating request replaces the previous one, so each builder change takes effect
            // on the next frames.
            mCaptureSession.setRepeatingRequest(mPreviewRequest, null, mBackgroundHandler);
            // Camera callbacks run on the background handler, so the buttons disabled by the click
            // handlers are re-enabled on the UI thread.
            runOnUiThread(() -> {
                switch_camera.setClickable(true);
                switch_audio.setClickable(true);
                switch_light.setClickable(true);

            });
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the current {@link CameraDevice} and capture session.
     */

    private void releaseCamera() {
        if (null != mCameraDevice) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (null != mCaptureSession) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only two-finger gestures zoom. Every event is still passed on to the superclass.
        if (event.getPointerCount() == 2) {
            // ACTION_MASK removes the pointer-index bits, so a second finger going down matches
            // ACTION_POINTER_DOWN.
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    mOldDistance = CameraUtil.getFingerSpacing(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float newDistance = CameraUtil.getFingerSpacing(event);

                    // Each move compares spacing with the previous event. For example, 200 to 230
                    // zooms in one step, 230 to 210 zooms out one step, and equal spacing does
                    // nothing.
                    if (newDistance > mOldDistance) {
                        handleZoom(true);
                    } else if (newDistance < mOldDistance) {
                        handleZoom(false);
                    }
                    mOldDistance = newDistance;
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    public void handleZoom(boolean isZoomIn) {
        // Skips zooming until a device, its characteristics and a request builder all exist.
        if (null == mCameraDevice || characteristics == null || mPreviewRequestBuilder == null) {
            return;
        }
        // CameraUtil computes the next crop rectangle from the sensor characteristics set up by
        // initZoomParameter in startCamera. Applying it as the crop region is what produces the
        // zoom.
        Rect rect = CameraUtil.handleZoom(isZoomIn, characteristics);
        mPreviewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, rect);
        startPreview();
    }


    private CameraDevice.StateCallback mDeviceStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            // Runs on the background handler once openCamera, called from onSurface, succeeds.
            mCameraDevice = camera;
            createCameraPreviewSession();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            camera.close();
            // Cleared so that zoom and onConfigured see no device and skip their work.
            mCameraDevice = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            mCameraDevice = null;
        }
    };

    private CameraCaptureSession.StateCallback mCaptureStateCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            // If the device was closed while the session was configuring, the session is not
            // stored and no request is sent.
            if (null == mCameraDevice) {
                return;
            }
            mCaptureSession = session;
            // Settings are applied only here, after the session exists. Every new session
            // therefore gets the current flash mode and fps range.
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, FLASH_MODE);
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AWB_MODE,
                    CaptureRequest.CONTROL_AWB_MODE_AUTO);
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,  //设置预览帧率
                    fpsRanges);
            startPreview();
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen ends the activity, so sharing and the camera are torn down in
        // onDestroy rather than kept in the background.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dropped before the stop request, so the surface is not handed to a new session after
        // this point.
        mEncoderSurface = null;
        stopShare(false);
        releaseCamera();
        if (mBackgroundThread != null) {
            mBackgroundThread.quitSafely();
        }
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        super.onDestroy();
    }

    private IVideoMirrorCallback iVideoEncodeInitCallback = new IVideoMirrorCallback() {

        @Override
        public void onSurface(Surface surface) {
            // Called with the encoder's input surface once sending has started. A null surface
            // leaves the camera closed.
            mEncoderSurface = surface;
            if (mEncoderSurface != null) {
                try {
                    // Uses the id and background handler set by startCamera. The result arrives in
                    // mDeviceStateCallback.
                    cameraManager.openCamera(currCamerasId, mDeviceStateCallback, mBackgroundHandler);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void socketDisconnected() {
            // Losing the receiver ends sharing and closes the screen. The camera is then released
            // in onDestroy.
            stopShare(false);
            finish();
        }
    };
}
