/*
 * Plays a mirrored video stream on one of two views: a TextureView kept at a 0.56 width-to-height
 * ratio, or a SurfaceView scaled to fit the video's aspect ratio on screen. onCreate sets up both
 * views, and whichever surface becomes ready first is passed to MirrorManager and playback starts.
 * The static view fields and the static instance let code on other threads call setRotation and
 * resetTextureView, which post their layout changes to the UI thread. resetTextureView needs
 * instance to be non-null. Leaving the screen finishes the activity, and pressing back or home
 * twice within 2 seconds also stops the player and notifies both socket server threads.
 */
package com.elmetra.mirror.view.activity;

import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.mirror.R;
import com.elmetra.mirror.manager.MirrorManager;
import com.elmetra.mirror.manager.server.SocketAudioServerThread;
import com.elmetra.mirror.manager.server.SocketLogUtil;
import com.elmetra.mirror.manager.server.SocketServerThread;
import com.elmetra.mirror.manager.util.DeviceUtil;

/**
 * View references are static so the static methods below can reach the current screen; onDestroy
 * clears them and instance.
 */
public class WatchContentActivity extends AppCompatActivity {
    /**
     * Set at the end of onCreate, after every view field is assigned, and cleared in onDestroy.
     */
    public static WatchContentActivity instance = null;
    private static final int MSG_DELAYED = 1000;
    private Handler handler = new Handler();

    private static final String TAG = "WatchContentActivity";
    private SurfaceHolder mSurfaceHolder;

    private TextView text_speed;
    long preTime;

    private static SurfaceView mSurfaceView;
    private static FrameLayout fl;
    private static FrameLayout view_bg;
    /**
     * The global layout listener runs on every layout pass; this flag limits the TextureView
     * sizing to the first pass.
     */
    private boolean isCompletedDraw = false;
    /**
     * Set by setRotation when it receives an angle of 360 or more.
     */
    private static boolean isAndroidCameraMirror;
    /**
     * Cached from DeviceUtil in onCreate and used by setRotation; resetTextureView uses locals of
     * the same name taken from the display instead.
     */
    private static int screenWidth;
    private static int screenHeight;

    private static TextureView mTextureViewFor720;
    private Surface mSurfaceFor720;
    /**
     * Set by the first back or home press and cleared 2000 ms later, so only a second press inside
     * that window exits.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_content);

        SocketLogUtil.d("WatchContentActivity onCreate:");

        mSurfaceView = findViewById(R.id.surfaceView_watch);
        mTextureViewFor720 = findViewById(R.id.surfaceView_watch_ios);
        view_bg = findViewById(R.id.view_bg);
        screenWidth = DeviceUtil.getScreenWidth(this);
        screenHeight = DeviceUtil.getScreenHeight(this);
        mTextureViewFor720.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (!isCompletedDraw) {
                isCompletedDraw = true;
                ViewGroup.LayoutParams layoutParams = mTextureViewFor720.getLayoutParams();
                // Keeps the measured height and makes the width ceil(height * 0.56), rounded up to
                // an even number, e.g. 1080 gives 604.8, then 605, then 606.
                layoutParams.height = mTextureViewFor720.getMeasuredHeight();
                int width = (int) Math.ceil(layoutParams.height * 0.56);
                layoutParams.width = (width % 2 != 0) ? (width + 1) : width;
                mTextureViewFor720.setLayoutParams(layoutParams);
                // The surface listener is attached only after this sizing, so TextureView playback
                // cannot start before the first layout.
                initTextureViewFor720();
            }
        });

        initSurfaceView();
        // The TV's voice plays from the start of its stream; the video waits for a surface.
        MirrorManager.resetVoicePlayer();
        instance = this;
    }

    /**
     * 初始化TextureView
     * 创建的时候播放
     */
    private void initTextureViewFor720() {
        mTextureViewFor720.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                SocketLogUtil.d("resetTextureView mTextureViewFor720 onSurfaceTextureAvailable");
                // Wraps the SurfaceTexture in a Surface that this class owns, hands it to
                // MirrorManager as the 720x1280 target and starts playback.
                mSurfaceFor720 = new Surface(surface);
                MirrorManager.setSurfaceFor720x1280(mSurfaceFor720);
                MirrorManager.startVideoPlay();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                LogUtil.e("resetSurfaceLayout", "resetTextureView mTextureViewFor720 onSurfaceTextureSizeChanged");
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Releases only the Surface wrapper created above and nulls it, so the release
                // happens once.
                if (mSurfaceFor720 != null) {
                    mSurfaceFor720.release();
                    mSurfaceFor720 = null;
                }
                // Returning true lets TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

    }

    private void initSurfaceView() {
        // surfaceCreated gives the holder's Surface to MirrorManager and starts playback;
        // surfaceDestroyed does nothing here, and the player is stopped in onDestroy.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                LogUtil.e(TAG, "surfaceCreated");
                MirrorManager.setSurface(holder.getSurface());
                MirrorManager.startVideoPlay();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                LogUtil.i(TAG, "surfaceChanged width=" + width + " height=" + height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    @Override
    protected void onStop() {
        SocketLogUtil.d("WatchContentActivity onStop:");
        // Finishing in onStop means the activity never stays in the background; onDestroy then
        // stops the player.
        finish();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        MirrorManager.stopVideoPlayer();
        // Static views are cleared only if this is still the registered instance, so a newer
        // activity created before this one's onDestroy keeps its views.
        if (instance == this) {
            mSurfaceView = null;
            mTextureViewFor720 = null;
            view_bg = null;
            fl = null;
        }
        instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.e(TAG, "onKeyDown keyCode: " + keyCode);
        // Back and home share the same logic: the first press shows a toast and arms the flag, and
        // a second press within 2000 ms stops playback, tells both socket threads, and finishes.
        // Both paths return true, so default back handling never runs.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                if (doubleBackToExitPressedOnce) {
                    MirrorManager.stopVideoPlayer();
                    SocketServerThread.onActivityFinish();
                    SocketAudioServerThread.onActivityFinish();
                    finish();
                    return true;
                }
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                handler.postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void setViewBgInvisible(){
    }

    /**
     * An angle of 360 or more selects Android mirror mode, and d % 360 gives the real angle, e.g.
     * d = 450 gives mirror mode at 90 degrees. The layout work is posted to the view, and the
     * static field is checked again inside the Runnable because the activity may be destroyed
     * before it runs.
     */
    public static void setRotation(int d, int width, int height) {
        TextureView textureView = mTextureViewFor720;
        if (mSurfaceView == null || textureView == null) {
            return;
        }

        if (d >= 360) {
            //安卓投屏镜像
            isAndroidCameraMirror = true;
        } else {
            isAndroidCameraMirror = false;
        }
        int finalD = d%360;
        LogUtil.e("resetSurfaceLayout", "setRotation isAndroidCameraMirror " + isAndroidCameraMirror + "   finalD=" + finalD);
        // Copied into a final local because the posted Runnable reads it later, after another call
        // may have changed the static flag.
        final boolean mirror = isAndroidCameraMirror;
        textureView.post(()->{
            if (mTextureViewFor720 == null) {
                return;
            }
            // Mirror mode rotates the view itself; at 90 or 270 degrees its width lies along the
            // screen height, so width = screenHeight and height = even ceil(width * 0.56), e.g.
            // 1080 gives 606. At 0 or 180 it fills the screen.
            if (mirror) {
                mTextureViewFor720.setRotation(finalD);
                ViewGroup.LayoutParams layoutParams = mTextureViewFor720.getLayoutParams();
                if (finalD == 90 || finalD == 270) {
                    layoutParams.width = screenHeight;
                    int width1 = (int) Math.ceil(layoutParams.width * 0.56);
                    layoutParams.height = (width1 % 2 != 0) ? (width1 + 1) : width1;
                } else {
                    layoutParams.width = screenWidth;
                    layoutParams.height = screenHeight;
                }
                mTextureViewFor720.setLayoutParams(layoutParams);
            } else {
                // Without mirror mode, rotation is reset to 0; at 90 or 270 the view fills the
                // screen, otherwise it keeps full height at the even 0.56 width, as in onCreate.
                mTextureViewFor720.setRotation(0);
                ViewGroup.LayoutParams layoutParams = mTextureViewFor720.getLayoutParams();
                if (finalD == 90 || finalD == 270) {
                    layoutParams.width = screenWidth;
                    int width1 = (int) Math.ceil(layoutParams.height * 1.777);
                    layoutParams.height = screenHeight;
                } else {
                    layoutParams.height = screenHeight;
                    int width1 = (int) Math.ceil(layoutParams.height * 0.56);
                    layoutParams.width = (width1 % 2 != 0) ? (width1 + 1) : width1;
                }
                mTextureViewFor720.setLayoutParams(layoutParams);
            }
        } );

    }

    /**
     * 重置surface尺寸
     *
     * @param videoW     视频宽
     * @param videoH     视频高
     * @param mirrorType 0、1: 使用TextureView
     *                   其他: 使用SurfaceView并按视频比例缩放
     */
    public static void resetTextureView(int videoW, int videoH, int mirrorType,int isLandscape) {
        // Types 0 and 1 switch to the TextureView, resetting the SurfaceView's rotation and scale,
        // and return early. Every other type sizes the SurfaceView. Requires instance to be
        // non-null; view changes run on the UI thread.
        LogUtil.e(TAG, "resetTextureView width " + videoW + " height=" + videoH + " mirrorType=" + mirrorType);
        if (mirrorType == 0 || mirrorType ==1) {
            instance.runOnUiThread(() -> {
                if (mSurfaceView == null) {
                    return;
                }
                mSurfaceView.setRotation(0);
                mSurfaceView.setScaleX(1f);
                mSurfaceView.setScaleY(1f);
                mTextureViewFor720.setVisibility(View.VISIBLE);
                mSurfaceView.setVisibility(View.GONE);

            });
            return;
        }
        // The LayoutParams object is changed on the calling thread and applied later inside the
        // posted Runnable.
        ViewGroup.LayoutParams lp = mSurfaceView.getLayoutParams();
        Point point = new Point();
        instance.getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;

        // The smaller ratio is the limiting side. For a 1080x1920 display and 1920x1080 video,
        // wRatio is 0.5625 and hRatio is 1.78, so the width is 1080 and the height is round(1080 *
        // 1080 / 1920) = 608.
        float wRatio = screenWidth / (float) videoW;
        float hRatio = screenHeight / (float) videoH;
        if (wRatio > hRatio) {
            // Height-limited case: a 1920x1080 display with 720x1280 video gives width round(720 *
            // 1080 / 1280) = 608 and height 1080. The int product is converted before the float
            // division.
            lp.width = Math.round(videoW * screenHeight / (float) videoH);
            lp.height = screenHeight;
        } else if (wRatio < hRatio) {
            lp.width = screenWidth;
            lp.height = Math.round((float) screenWidth * (float) videoH / (float) videoW);
        } else {
            lp.width = screenWidth;
            lp.height = screenHeight;
        }
        LogUtil.i(TAG, "resetTextureView final width=" + lp.width + " height=" + lp.height);
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSurfaceView == null) {
                    return;
                }
                mTextureViewFor720.setVisibility(View.GONE);
                mSurfaceView.setVisibility(View.VISIBLE);
                mSurfaceView.setLayoutParams(lp);
                mSurfaceView.setScaleX(1.001f);
                // Sets the surface buffer to the same size as the computed layout instead of
                // letting it follow the view.
                mSurfaceView.getHolder().setFixedSize(lp.width, lp.height);
            }
        });


    }

}
