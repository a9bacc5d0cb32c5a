/*
 * Decodes a stream of H.264 VideoPack chunks with MediaCodec and renders the frames onto a display
 * Surface, using one HandlerThread for decoding and one for rendering. addPacker posts each pack
 * to the decoder thread, which watches for size or rotation changes and appends the pack to a
 * pending queue. MSG_START_INIT waits until the head of that queue carries a nonzero size, then
 * configures the codec and starts the decode and render loops. The decode loop copies pack bytes
 * into codec input buffers, and the render loop drains output buffers to the surface. stop() sets
 * mHasStopped, and the decode loop then calls release() once neither loop is inside a decode or
 * render pass.
 */
package com.elmetra.mirror.manager.media;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.mirror.manager.BaseApplication;
import com.elmetra.mirror.manager.MirrorManager;
import com.elmetra.mirror.manager.io.VideoPack;
import com.elmetra.mirror.manager.io.VideoPackPool;
import com.elmetra.mirror.manager.server.SyncUtil;
import com.elmetra.mirror.view.activity.WatchContentActivity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoPlayer{

    private static final String TAG = "VideoPlayer";
    /**
     * Reused for every dequeueOutputBuffer call in doRender, which fills in the flags of the
     * buffer that was dequeued.
     */
    private final MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
    private static final String MIME_TYPE = "video/avc"; // H.264 Advanced Video Coding
    /**
     * The wait in microseconds (10 ms) for an output buffer; doDecode passes the same value as a
     * literal when waiting for an input buffer.
     */
    private static final int TIMEOUT_USEC = 10000;
    private MediaCodec mDecoder;
    // Configure flags; reset to 0 on API 30+
    private int flags = 2;
    /**
     * Used both as the codec's KEY_FRAME_RATE and as the backlog threshold in getDecodeInterval.
     */
    private static final int FPS = 60;
    /**
     * Holds the last isLandscape value seen in MSG_ADD_PACKER; initDecoder reads it modulo 360 for
     * KEY_ROTATION.
     */
    private int mRotation = 0;
    private int mVideoWidth = 0;
    private int mVideoHeight = 0;
    /**
     * INIT, DECODE and ADD_PACKER go to mDecoderHandler; RENDER goes to mRenderHandler.
     */
    private static final int MSG_START_INIT = 0, MSG_START_DECODE = 1,
            MSG_START_RENDER =2, MSG_ADD_PACKER = 3;
    /**
     * Retry delays in milliseconds.
     */
    private static final int MSG_DELAY_50 = 50;
    private static final int MSG_DELAY_5 = 5;

    private Handler mDecoderHandler;
    private HandlerThread mDecoderThread;

    private Handler mRenderHandler;
    private HandlerThread mRenderThread;

    /**
     * Pending packs in arrival order: MSG_START_INIT reads its size from the head, and doDecode
     * takes packs from the head.
     */
    private final List<VideoPack> mDecoderBuffers = Collections.synchronizedList(new ArrayList<VideoPack>());

    /**
     * The pack being fed, with its byte array, read offset and length, survives across decode
     * passes so that one pack can be split over several input buffers.
     */
    private VideoPack mCurVideoPack;
    private byte[] mCurVideoPackBuf;
    private int mCurVideoPackOffset;
    private int mCurVideoPackLength;
    /**
     * Starts true and becomes false only when MSG_START_INIT begins a decoder; both loops check it
     * to decide whether to continue.
     */
    public boolean mHasStopped = true;
    /**
     * Set for the duration of doDecode and doRender so that teardown waits while either is
     * running.
     */
    private boolean mDecoding = false;
    private boolean mRendering = false;

    /**
     * Starts both looper threads, but nothing is decoded until start() posts MSG_START_INIT.
     */
    public VideoPlayer() {
        initDecoderThread();
        initRenderThread();
    }

    private void initDecoderThread(){
        mDecoderThread = new HandlerThread( "video_player_decoder");
        mDecoderThread.start();

        mDecoderHandler = new Handler(mDecoderThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case MSG_START_INIT:
                        // 判断待解码是否有数据，及视频宽高度变换
                        int width = 0;
                        int height = 0;
                        int rotation = 0;
                        int mirrorType = 0;
                        // Only the head pack is inspected; an empty queue leaves the width at 0,
                        // which leads to the 50 ms poll below.
                        if (!mDecoderBuffers.isEmpty()) {
                            VideoPack obj =  mDecoderBuffers.get(0);
                            if (obj != null) {
                                width = obj.width;
                                height = obj.height;
                                rotation = obj.isLandscape;
                                mirrorType = obj.mirrorType;
                            }
                        }

                        // The null check keeps a repeated INIT from building a second codec while
                        // one is running.
                        if(width != 0 && height != 0 && null == mDecoder){
                            mHasStopped = false;
                            // mirrorType 0 or 1 selects the 720x1280 surface; every other value
                            // uses the default surface.
                            Surface surface = (mirrorType == 0 || mirrorType == 1) ? MirrorManager.getSurfaceFor720x1280() : MirrorManager.getSurface();
                            if(initDecoder(width, height, rotation, surface)){
                                mVideoWidth = width;
                                mVideoHeight = height;
                                LogUtil.i(TAG, "init change size mVideoWidth=" + mVideoWidth + " mVideoHeight=" +mVideoHeight);
                                mDecoderHandler.sendEmptyMessage(MSG_START_DECODE);
                                mRenderHandler.sendEmptyMessage(MSG_START_RENDER);
                                onSizeChange(rotation, mirrorType);
                            }else {
                                mDecoderHandler.removeMessages(MSG_START_INIT);
                                mDecoderHandler.sendEmptyMessageDelayed(MSG_START_INIT, 1000);
                            }
                        }else{
                            // No sized pack is available yet, so the check repeats every 50 ms.
                            mDecoderHandler.removeMessages(MSG_START_INIT);
                            mDecoderHandler.sendEmptyMessageDelayed(MSG_START_INIT, MSG_DELAY_50);
                        }

                        break;
                    case MSG_START_DECODE:
                        if(mHasStopped){
                            // Releasing during a decode or render pass would free the codec under
                            // it, so the check repeats every 5 ms until both flags are clear.
                            if(!mDecoding && !mRendering){
                                release();
                            }else {
                                mDecoderHandler.removeMessages( MSG_START_DECODE);
                                mDecoderHandler.sendEmptyMessageDelayed( MSG_START_DECODE, MSG_DELAY_5);
                            }

                        }else{
                            if(null == mDecoder){
                                mDecoderHandler.removeMessages( MSG_START_DECODE);
                                mDecoderHandler.sendEmptyMessageDelayed( MSG_START_DECODE, MSG_DELAY_5);
                            }else {
                                // There is nothing to feed, so the loop polls at the slower 50 ms
                                // rate.
                                if((mCurVideoPack == null && mDecoderBuffers.isEmpty()) || mHasStopped) {
                                    mDecoderHandler.removeMessages( MSG_START_DECODE);
                                    mDecoderHandler.sendEmptyMessageDelayed(MSG_START_DECODE, MSG_DELAY_50);
                                } else {
                                    doDecode();
                                    mDecoderHandler.removeMessages( MSG_START_DECODE);
                                    // A partly fed pack continues without delay; otherwise the
                                    // next pass is paced by the backlog size.
                                    if(mCurVideoPack != null){
                                        mDecoderHandler.sendEmptyMessage( MSG_START_DECODE);
                                    }else {
                                        mDecoderHandler.sendEmptyMessageDelayed( MSG_START_DECODE, getDecodeInterval());
                                    }
                                }
                            }
                        }
                        break;
                    case MSG_ADD_PACKER:
                        VideoPack videoPack = (VideoPack) msg.obj;
                        // Packs with a zero size never trigger a change. Because release() sets
                        // the stored size back to 0, the first sized pack after a release always
                        // counts as a change.
                        if(videoPack.width != 0 && videoPack.height != 0 && (videoPack.width != mVideoWidth || videoPack.height != mVideoHeight ||videoPack.isLandscape != mRotation) ) {
                            int oldWidth = mVideoWidth;
                            mVideoWidth = videoPack.width;
                            mVideoHeight = videoPack.height;
                            LogUtil.i(TAG, "add pack change size mVideoWidth=" + mVideoWidth + " mVideoHeight=" + mVideoHeight + " rotation="+videoPack.isLandscape);
                            onSizeChange(videoPack.isLandscape, videoPack.mirrorType);
                            // Rotation values of 360 or more tear the codec down and rebuild it.
                            // release() empties the queue, and this pack is added back at the end
                            // of the message, so the INIT posted by start() finds it at the head.
                            boolean keepDecoder = videoPack.isLandscape < 360;
                            if (!keepDecoder) {
                                if (mDecoder != null) {
                                    release();
                                }
                                start();
                            }
                            // The activity is notified only when the rotation changes, not when
                            // only the width or height changes.
                            if(videoPack.isLandscape != mRotation){
                                mRotation = videoPack.isLandscape;
                                WatchContentActivity.setRotation(mRotation, videoPack.width, videoPack.height);
                            }
                        }
                        // Every pack is queued, including the one that triggered a resize or
                        // restart.
                        mDecoderBuffers.add(videoPack);
                        LogUtil.i(TAG, "mDecoderBuffers size=" + mDecoderBuffers.size());
                        break;
                }
                return false;
            }
        });
    }

    /**
     * The delay shortens as the backlog grows: more than 60 queued gives 5 ms, 10 or fewer gives
     * 16 ms, and 11 to 60 gives 10 ms.
     */
    private int getDecodeInterval(){
        int delay = 10;
        if(mDecoderBuffers.size() > FPS){
            delay = 5;
        }
        else if(mDecoderBuffers.size() <= FPS / 6) {
            delay = 16;
        }
        return delay;
    }

    /**
     * Swaps width and height for rotations of 90 or 270 modulo 360. For example, a 1280x720 pack
     * with rotation 450 gives realRotation 90, so the view is reset to 720x1280; the rotation
     * passed on is always 0.
     */
    private void onSizeChange(int rotation, int mirrorType){
        int realRotation = rotation % 360;
        boolean reverseWH = realRotation ==  90 || realRotation == 270;
        int p_rotation = 0;
        WatchContentActivity.resetTextureView(reverseWH ? mVideoHeight : mVideoWidth, reverseWH ? mVideoWidth : mVideoHeight, mirrorType, p_rotation);
    }

    /**
     * Returns true without doing anything if a codec already exists. Any exception during setup
     * returns false, and MSG_START_INIT then retries after 1 s.
     */
    private boolean initDecoder(int width, int height, int rotation, final Surface surface){
        if(mDecoder == null){
            try {
                LogUtil.e(TAG, "VIDEO_WIDTH:" + width + "VIDEO_HEIGHT:" + height + ",MIME_TYPE:" + MIME_TYPE + ",FLAVOR:" + BaseApplication.getInstance().getFlavorName());

                MediaFormat decMediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
                decMediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, FPS /*fps*/);
                // Below 360 the rotation is handed to the codec through KEY_ROTATION (API 23 and
                // later); at 360 or above no rotation key is set.
                boolean keepDecoder = rotation >= 360;
                if (!keepDecoder && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    decMediaFormat.setInteger(MediaFormat.KEY_ROTATION, mRotation % 360);
                }
                mDecoder = MediaCodec.createDecoderByType(MIME_TYPE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    flags = 0;
                }
                mDecoder.configure(decMediaFormat, surface, null, flags);
                // The scaling mode is applied after configure so that frames are scaled to fit the
                // surface.
                mDecoder.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                mDecoder.start();
                return true;
            }catch (Exception e){
                LogUtil.e(TAG, "initDecoder e:" + e.toString());
                e.printStackTrace();
                return false;
            }
        } else{
            return true;
        }
    }

    /**
     * Posting the pack to the decoder thread keeps size checks and queue appends in arrival order
     * on a single thread.
     */
    public void addPacker(VideoPack pack){
        Message message = mDecoderHandler.obtainMessage(MSG_ADD_PACKER);
        message.obj = pack;
        mDecoderHandler.sendMessage(message);
    }
    private void doDecode(){
        mDecoding = true;
        try{
            // The caller only invokes this method when a pack is in progress or the queue is
            // non-empty, so remove(0) has an element to take.
            if(mCurVideoPack == null){
                mCurVideoPack = mDecoderBuffers.remove(0);
                mCurVideoPackBuf = mCurVideoPack.frames;
                mCurVideoPackLength = mCurVideoPackBuf.length;
                mCurVideoPackOffset = 0;
            }
            if(mCurVideoPackOffset < mCurVideoPackLength){
                // If no input buffer frees up within 10 ms, the offset stays the same and the next
                // pass retries with the same pack.
                int inputBufferIndex = mDecoder.dequeueInputBuffer(10000);
                LogUtil.d(TAG, "Decoder code inputBufferIndex " + inputBufferIndex);
                if (inputBufferIndex >= 0) {
                    ByteBuffer inputBuffer = mDecoder.getInputBuffer(inputBufferIndex);
                    inputBuffer.clear();
                    // For example, a 300000-byte pack with 100000-byte input buffers is queued
                    // three times: the first two carry BUFFER_FLAG_PARTIAL_FRAME and the last
                    // carries flag 0.
                    int length = Math.min(inputBuffer.remaining(), mCurVideoPackLength - mCurVideoPackOffset);
                    inputBuffer.put(mCurVideoPackBuf, mCurVideoPackOffset, length);
                    mCurVideoPackOffset += length;
                    boolean readEnd = mCurVideoPackOffset >= mCurVideoPackLength;
                    int bufferFlags = readEnd ? 0 : MediaCodec.BUFFER_FLAG_PARTIAL_FRAME;
                    // The presentation time is queued as 0; the pack's real timestamp goes to
                    // SyncUtil only after its last byte is queued.
                    mDecoder.queueInputBuffer(inputBufferIndex, 0, length, 0, bufferFlags);
                    if (readEnd) {
                        SyncUtil.Companion.setVideoPts(mCurVideoPack.presentationTimeUs);
                        // The pack's bytes are now in the codec buffer, so it goes back to the
                        // pool, and clearing mCurVideoPack makes the next pass take a new pack.
                        VideoPackPool.recycle(mCurVideoPack);
                        mCurVideoPack = null;
                    }
                }
            }else{
                // A zero-length pack reaches this branch and is dropped without queuing any input.
                mCurVideoPack = null;
            }
        }catch (IllegalStateException e){
            Log.d(TAG, "doDecoder failed IllegalStateException");
            stop();
        }
        mDecoding = false;
    }


    private void initRenderThread(){
        mRenderThread = new HandlerThread("video_player_render");
        mRenderThread.start();

        mRenderHandler = new Handler(mRenderThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    // Once mHasStopped is set, the render loop is not rescheduled and stays idle
                    // until the next MSG_START_INIT posts RENDER again.
                    case  MSG_START_RENDER:
                        if(!mHasStopped){
                            if(mDecoder == null){
                                mRenderHandler.removeMessages( MSG_START_RENDER);
                                mRenderHandler.sendEmptyMessageDelayed( MSG_START_RENDER, MSG_DELAY_5);
                            }else{
                                int status = doRender();
                                // When no output is ready the loop waits 5 ms; any other result,
                                // including a format change, drains again at once.
                                if(status == MediaCodec.INFO_TRY_AGAIN_LATER){
                                    mRenderHandler.removeMessages( MSG_START_RENDER);
                                    mRenderHandler.sendEmptyMessageDelayed( MSG_START_RENDER, MSG_DELAY_5);
                                }else{
                                    mRenderHandler.removeMessages(MSG_START_RENDER);
                                    mRenderHandler.sendEmptyMessage( MSG_START_RENDER);
                                }
                            }
                        }
                        break;

                }
                return false;
            }
        });

    }

    /**
     * Synchronized with release() so the codec cannot be released in the middle of a dequeue.
     */
    private synchronized int doRender() {
        mRendering = true;
        int outputBufferIndex = -1;
        if(mDecoder == null){
            mRendering = false;
            return outputBufferIndex;
        }
        try{
            outputBufferIndex = mDecoder.dequeueOutputBuffer(mBufferInfo, TIMEOUT_USEC);
            LogUtil.d(TAG, "Decoder code outputBufferIndex:" + outputBufferIndex);
            if(outputBufferIndex >= 0){
                // Output buffers are released with render set to true, which sends the frame to
                // the surface, unless their flags equal END_OF_STREAM.
                if(mBufferInfo.flags != MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
                    mDecoder.releaseOutputBuffer(outputBufferIndex, true);
                }
            }else if(outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                LogUtil.d(TAG, "doRender sizeChange mVideoWidth = " + mVideoWidth);
            }
        }catch (IllegalStateException e){
            Log.d(TAG, "doRender failed IllegalStateException");
            stop();
        }

        mRendering = false;
        return outputBufferIndex;
    }

    /**
     * Removing any pending INIT first means repeated start() calls leave a single initialization
     * queued.
     */
    public void start(){
        LogUtil.d(TAG, "start");
        mDecoderHandler.removeMessages(MSG_START_INIT);
        mDecoderHandler.sendEmptyMessage(MSG_START_INIT);
    }

    /**
     * Cancels any pending init and replaces any queued decode pass with one that runs after 1 s;
     * because mHasStopped is set, that pass performs the release.
     */
    public void stop(){
        LogUtil.d(TAG, "stop");
        mDecoderHandler.removeMessages(MSG_START_INIT);
        mHasStopped = true;
        mDecoderHandler.removeMessages(MSG_START_DECODE);
        mDecoderHandler.sendEmptyMessageDelayed(MSG_START_DECODE, 1000);
    }

    /**
     * Empties the queue and the current pack and sets the size to 0, so the next sized pack is
     * treated as a change. mRotation and mHasStopped are left unchanged, and an exception from
     * codec stop() is caught so that release() still runs.
     */
    public synchronized void release(){
        LogUtil.d(TAG, "release");
        mDecoderBuffers.clear();
        mCurVideoPack = null;
        mCurVideoPackOffset = 0;
        mVideoWidth = 0;
        mVideoHeight = 0;
        LogUtil.i(TAG, "release change size mVideoWidth=" + mVideoWidth + " mVideoHeight=" +mVideoHeight);
        if(mDecoder != null){
            try {
                mDecoder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mDecoder.release();
            mDecoder = null;
        }
    }
}
