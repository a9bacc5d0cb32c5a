/*
 * Pulls video packs from a shared DataPackList on a loop thread and decodes them onto a display
 * surface. When no decoder is ready, or the pack's width or rotation value changes, it resizes the
 * view and usually rebuilds the Decoder on a surface picked by mirror type. It then feeds the
 * frame to the decoder and returns the pack to VideoPackPool. hasInitVideo and isInitFinish track
 * whether the decoder is ready; a failed decode clears both, so the next pack rebuilds it. exit()
 * releases the decoder under decoderLock before stopping the loop.
 */
package com.elmetra.mirror.manager.P;

import android.view.Surface;

import com.xuhao.didi.socket.common.interfaces.basic.AbsLoopThread;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.mirror.manager.MirrorManager;
import com.elmetra.mirror.manager.io.VideoPack;
import com.elmetra.mirror.manager.io.VideoPackPool;
import com.elmetra.mirror.manager.media.Decoder;
import com.elmetra.mirror.manager.media.VideoPlayer;
import com.elmetra.mirror.manager.media.audio.WriteTask;
import com.elmetra.mirror.manager.server.DataPackList;
import com.elmetra.mirror.manager.server.SocketLogUtil;
import com.elmetra.mirror.manager.server.SyncUtil;
import com.elmetra.mirror.view.activity.WatchContentActivity;

public class VideoPlayThread extends AbsLoopThread {

    public static final String TAG = VideoPlayThread.class.getName();
    private Decoder videodecoder;
    private final Object decoderLock = new Object();
    /**
     * Static, so it is shared by every instance; exit() clears it for all of them.
     */
    private static Surface surface;
    private DataPackList inputdata;
    /**
     * Last orientation passed to WatchContentActivity.setRotation; onFrame compares each frame
     * against it.
     */
    private int currentLandscape = 0;
    /**
     * Time the latest frame was handed to the decoder, set in onFrame.
     */
    private long lastFrameTime = System.currentTimeMillis();
    private int currentWidth = 0;
    private int curRotation = 0;
    /**
     * True when the last rebuild saw an isLandscape value of 360 or more; in that mode a size or
     * rotation change keeps the existing decoder.
     */
    private boolean isAndroidCameraMirror = false;
    boolean isInitFinish;
    private boolean hasInitVideo;
    private VideoPlayer mVideoPlayer;
    VideoPack videoPack;
    WriteTask writeTask;

    @Override
    protected void beforeLoop() throws Exception {
        // Raises this thread to priority -19, where lower means more urgent on Android, unless the
        // current flavor is listed in unSupportFLAVOR.
        if (!MirrorManager.unSupportFLAVOR.contains(MirrorManager.getFLAVOR())) {
            android.os.Process.setThreadPriority(-19);
        }
        super.beforeLoop();
    }

    public VideoPlayThread(DataPackList inputdata) {
        this.inputdata = inputdata;
    }

    @Override
    protected void runInLoopThread() throws Exception {
        // Returns without taking a pack, so queued packs stay in inputdata until the activity
        // exists and stopping is over.
        if(WatchContentActivity.instance==null||MirrorManager.isStopping){
            SocketLogUtil.d("runInLoopThread -WatchContentActivity:"+(WatchContentActivity.instance!=null)+",MirrorManager.isStopping:"+MirrorManager.isStopping);
            return;
        }
        // 获取视屏数据
        videoPack = (VideoPack) inputdata.getVideoPack();
        if (videoPack != null) {
            oldVideoPlay();
        } else {
            // Short back-off so an empty queue does not spin the loop.
            Thread.sleep(5);
        }
    }

    private void oldVideoPlay() {
        SocketLogUtil.d("has receive video pack run currentWidth:" + currentWidth + "--hasInitVideo:" + hasInitVideo
                + ",isInitFinish:" + isInitFinish);
        System.currentTimeMillis();

        // Rebuild check; for example, a pack that goes from 1280 to 720 wide, or changes
        // isLandscape, enters this block even if the decoder is working.
        if (!hasInitVideo || currentWidth != videoPack.width || curRotation != videoPack.isLandscape) {
            currentWidth = videoPack.width;
            curRotation = videoPack.isLandscape;

            SocketLogUtil.d("resetTextureView runInLoopThread width " + videoPack.width + "   height=" + videoPack.height);
            int tmpWidth = videoPack.width, tmpHeight = videoPack.height;
            //旋转90/270度时交换宽高
            if (curRotation % 360 == 90 || curRotation % 360 == 270) {
                tmpWidth = videoPack.height;
                tmpHeight = videoPack.width;
            }
            WatchContentActivity.resetTextureView(tmpWidth, tmpHeight, videoPack.mirrorType, videoPack.isLandscape);

            //Android相机镜像模式下已初始化的解码器不重新初始化
            if (!isAndroidCameraMirror || videodecoder == null || !hasInitVideo) {
                isAndroidCameraMirror = videoPack.isLandscape >= 360;

                if (videodecoder != null) {
                    videodecoder.release();
                    try {
                        // Blocks this loop, so no packs are taken from inputdata during the wait.
                        Thread.sleep(100);//等待surface释放，该操作将阻断接收socket数据
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag and gives the pack back to the pool before
                        // leaving.
                        Thread.currentThread().interrupt();
                        VideoPackPool.recycle(videoPack);
                        return;
                    }
                }
                // Spins on this thread until MirrorManager supplies a surface; mirror types 0 and
                // 1 use the 720x1280 surface and all others use the general one.
                do {
                        if (videoPack.mirrorType == 0 || videoPack.mirrorType == 1) {
                            surface = MirrorManager.getSurfaceFor720x1280();
                            LogUtil.i(TAG, "videoplay videodecoder textureview");
                        } else {
                            surface = MirrorManager.getSurface();
                            LogUtil.i(TAG, "videoplay videodecoder surfaceview");
                        }
                } while (surface == null);

                videodecoder = new Decoder(videoPack.width, videoPack.height, 0, surface); //0 surface为显示的窗体对象
                // In camera-mirror mode the rotation is not applied to the decoder.
                if (!isAndroidCameraMirror) {
                    videodecoder.setRotation(videoPack.isLandscape);
                }
                isInitFinish = videodecoder.initDecoder(); //初始化解码器
                LogUtil.i(TAG, "videoplay videodecoder.initDecoder=" + isInitFinish);
            }
            // If the rebuild was skipped, isInitFinish keeps its earlier value.
            hasInitVideo = isInitFinish;
        }
        // Frames arriving before a successful init are dropped, but the pack is still recycled
        // below.
        if (isInitFinish) {
            onFrame(videoPack);
            WatchContentActivity.setViewBgInvisible();
        }

        long pts = videoPack.presentationTimeUs;
        // After recycling, the videoPack field still points at a pooled object and must not be
        // read.
        VideoPackPool.recycle(videoPack);
    }

    private void newVideoPlay() throws InterruptedException {
        // Creates and starts a VideoPlayer on first use, then queues each pack on it.
        if (mVideoPlayer == null) {
            mVideoPlayer = new VideoPlayer();
            mVideoPlayer.start();
        }
        mVideoPlayer.addPacker(videoPack);

    }

    @Override
    protected void loopFinish(Exception e) {
        setStop();
    }

    private void onFrame(VideoPack frame) {
        // Shares decoderLock with exit(), so the decoder cannot be released mid-decode; the null
        // check covers a decoder exit() has already cleared.
        synchronized (decoderLock) {
        if (videodecoder == null)
            return;
        if (frame.isLandscape != currentLandscape) {
            WatchContentActivity.setRotation(currentLandscape = frame.isLandscape, frame.width, frame.height);
        }
        lastFrameTime = System.currentTimeMillis();

        // Publishes this frame's presentation time to SyncUtil before decoding.
        SyncUtil.Companion.setVideoPts(frame.presentationTimeUs);

        // A false result clears both flags, so the next pack goes through the rebuild path.
        isInitFinish = hasInitVideo = videodecoder.onFrame(frame.frames, 0, frame.frames.length, frame.presentationTimeUs);//解码数据
        LogUtil.i(TAG, "videoplay videodecoder.onFrame=" + hasInitVideo);
        }
    }

    public void exit() {
        LogUtil.i(TAG, "开始退出");
        // The decoder is released and cleared under the lock before the loop is stopped, so a
        // running onFrame finishes first.
        synchronized (decoderLock) {
        if (videodecoder != null)
            videodecoder.release();
        videodecoder = null;
        }
        setStop();
        shutdown();
        surface = null;
        inputdata = null;
        if (mVideoPlayer != null)
            mVideoPlayer.release();
    }

    public void reset() {
        // Only marks the decoder as not ready; the next pack releases the old decoder and builds a
        // new one.
        hasInitVideo = false;

    }
}
