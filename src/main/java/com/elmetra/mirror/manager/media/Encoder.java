/*
 * Turns frames drawn into an ImageReader surface into an H.264 stream with MediaCodec, on a thread
 * of its own. Producers render into getSurface(); OnImageListener runs on handlerThread, copies
 * each accepted image into a bitmap and queues it in pendingBitmapQueue. The encoder thread's
 * encode loop takes those bitmaps, draws them onto the codec's input surface, drains encoded
 * buffers and passes them to the AVideoSender through putBuffer. startEncode must follow
 * construction. releaseMediaCodec only raises the exit flag, and close then frees everything on
 * the encoder thread, while onSpeedMbps retunes the bitrate live.
 */
package com.elmetra.mirror.manager.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.mirror.manager.P.AVideoSender;
import com.elmetra.mirror.manager.eshare.SocketProxy;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Abstract because quit from IEncoder is not implemented here, so a subclass must supply it.
 */
public abstract class Encoder extends Thread implements IEncoder, SocketProxy.SpeedMbpsCallback {
    private static final String TAG = "Encoder--SocketUDPClientThread";
    private static final String MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
 
    
    private AVideoSender encoderListener;
    ImageReader imageReader;
    
    public MediaCodec codec;
    /**
     * Microseconds, so each dequeueOutputBuffer waits at most 10 ms.
     */
    private final int TIMEOUT_USEC = 10000; 
    
    
    private BitrateCalculator mBitrateCalculator;
    /**
     * Volatile because releaseMediaCodec writes it from the caller's thread while the encoder
     * thread reads it in both loops.
     */
    private volatile boolean exit=false;
    /**
     * The ImageReader surface handed to producers, as opposed to codecSurface, which only
     * drawSurface writes to.
     */
    private Surface mSurface;
    private Surface codecSurface;
    private final Paint paint = new Paint();
    
    /**
     * Filled by the image listener on handlerThread and drained by the encoder thread, hence a
     * concurrent queue.
     */
    private Queue<Bitmap> pendingBitmapQueue = new ConcurrentLinkedQueue<>();
    /**
     * Holds at most 5 drawn bitmaps for reuse by the listener; extra ones are recycled in
     * drawSurface.
     */
    private Queue<Bitmap> bitmapPool = new ConcurrentLinkedQueue<>();
    private byte[] outData = new byte[1024*1024*2];
    private final MediaCodec.BufferInfo bufferinfo = new MediaCodec.BufferInfo();
    
    protected int videoW;
    protected int videoH;
    private int videoBitrate;
    private int videoFrameRate;
    /**
     * Runs the ImageReader callbacks; both run and encode stop looping if it is null.
     */
    HandlerThread handlerThread;
   
    public Encoder(int width, int height, int bitrate, int frameRate, AVideoSender encoderListener) {
        super(TAG);
        this.videoW = width;
        this.videoH = height;
        this.videoBitrate = bitrate;
        this.videoFrameRate = frameRate;
        this.encoderListener = encoderListener;
        mBitrateCalculator = new BitrateCalculator();
        // Runs inside the constructor, so a setup failure surfaces as an IllegalStateException
        // from new.
        initMediaCodec();
    }
    
    public Surface getSurface(){
    	return this.mSurface;
    }
    
    /**
     * Any failure here is printed and rethrown, so the encoder is never left with a null codec,
     * codecSurface or mSurface.
     */
    private void initMediaCodec() {
        try {
        	handlerThread = new HandlerThread("encoder");
        	// Started first because its Looper is needed for the listener's Handler below.
        	handlerThread.start();
            MediaFormat format = MediaFormat.createVideoFormat(MIME, videoW, videoH);
            // Surface input instead of byte buffers; createInputSurface below depends on this
            // color format.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT,MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            format.setInteger(MediaFormat.KEY_BIT_RATE, videoBitrate);
            // 设置最初的码率
            mBitrateCalculator.setCurrentBitrate(videoBitrate);
            format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, videoFrameRate);
            // One key frame every 2 seconds.
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
            codec = MediaCodec.createEncoderByType(MIME);
            codec.configure(format,null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            // Must come after configure and before codec.start in startEncode.
            codecSurface = codec.createInputSurface();
            // RGBA_8888 with at most 2 images held, so each image must be closed before more can
            // arrive.
            imageReader = ImageReader.newInstance(videoW, videoH, PixelFormat.RGBA_8888, 2);
    		imageReader.setOnImageAvailableListener(new OnImageListener(), new Handler(handlerThread.getLooper()));
    		mSurface = imageReader.getSurface();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }

    }
    
    
    
    public void startEncode(){
    	// The codec is started before the thread so encode never dequeues from an unstarted codec;
    	// Thread.start throws if this method is called twice.
    	codec.start();
        this.start();
    }
    
    @Override
    public void run() {
        try {
            // encode itself loops until exit, so this outer loop only re-enters if encode returns
            // while the flags still allow it.
            while (handlerThread != null && !exit) {
            	if (codec == null) {
                    return;
                }
                encode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on exit or after any exception from encode, so the codec is released on the same
        // thread that dequeued from it.
        close();
    }

    
    /**
     * Each pass draws at most one pending bitmap, waits up to 10 ms for one output buffer, then
     * sleeps 5 ms. Draw failures skip to the next pass, and codec exceptions end the loop.
     */
    public void encode() {
        while (handlerThread != null && !exit) {
    		if (!pendingBitmapQueue.isEmpty()) {
    			try {
    				drawSurface();
    			} catch (Throwable e) {
    				// A failed draw skips this pass's dequeue and sleep as well.
    				continue;
    			}
    		}
            ByteBuffer[] outputBuffers = null;
            if (android.os.Build.VERSION.SDK_INT < 21) {
            	// Below API 21 output buffers come from this array, fetched again on each pass.
            	outputBuffers = codec.getOutputBuffers();
            }
            try{
            	int outputBufferIndex = codec.dequeueOutputBuffer(bufferinfo, TIMEOUT_USEC);
            	LogUtil.i(TAG, "encode dequeueOutputBuffer index="+outputBufferIndex);
               	if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    codec.getOutputFormat();
            	} else if (outputBufferIndex >= 0) {
            		if (android.os.Build.VERSION.SDK_INT < 21) {
            			putBuffer(bufferinfo, outputBuffers[outputBufferIndex]);
            		} else {
            			putBuffer(bufferinfo, codec.getOutputBuffer(outputBufferIndex));
            		}
                    // Returns the buffer to the codec; without this the codec runs out of output
                    // buffers and stops producing.
                    codec.releaseOutputBuffer(outputBufferIndex, false);
                }	
            	} catch (Exception e) {
            		// Propagates to run's catch, which ends encoding and calls close.
            		throw new IllegalStateException(e);
                }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
            }
        }
    }
    

    /**
     * Copies the encoded bytes into a new array of exactly bufferinfo.size. The pts goes from
     * microseconds to milliseconds, e.g. 33366 us gives 33 ms. The buffer's own flags are passed
     * on, so key, delta and config frames stay apart.
     */
    public void putBuffer(MediaCodec.BufferInfo bufferinfo,ByteBuffer mOutputBuffer) {
    	// Cast to Buffer so position and limit bind to Buffer's methods rather than ByteBuffer's
    	// covariant overrides, which older runtimes lack.
    	outData = new byte[bufferinfo.size];
        ((Buffer) mOutputBuffer).position(bufferinfo.offset);
        ((Buffer) mOutputBuffer).limit(bufferinfo.offset + bufferinfo.size);
        mOutputBuffer.get(outData,0,bufferinfo.size);
        long pts = bufferinfo.presentationTimeUs/1000;
        // Stores the latest pts in PtsHelper's static field, where getPts can read it.
        PtsHelper.setPTS(pts);
        encoderListener.onH264(outData,bufferinfo.flags,pts);
    }


    /**
     * Draws one queued bitmap per call; the black fill clears anything the bitmap leaves
     * uncovered. The bitmap can be wider than the surface: with width 1080, pixelStride 4 and
     * rowStride 4352, it is 1088 pixels wide, and the 8 padding columns land outside the 1080-wide
     * canvas.
     */
    private void drawSurface() {
    	 
        Bitmap  bitmap = pendingBitmapQueue.poll();
        if (codecSurface != null && bitmap != null) {
        	LogUtil.i(TAG, "drawSurface");
            Canvas canvas = codecSurface.lockCanvas(null);
            canvas.drawColor(Color.BLACK);
 
            canvas.drawBitmap(bitmap, 0, 0, paint);
            
            codecSurface.unlockCanvasAndPost(canvas);
            // 将Bitmap回收给缓存池
            if (bitmapPool.size() < 5) {
                bitmapPool.offer(bitmap);
            } else {
                bitmap.recycle();
            }
        }
    }

    
    
   
    /**
     * Stores the new bitrate and pushes it to the running codec. The log uses integer division, so
     * 3,000,000 bit/s prints as 2.
     */
    @Override
    public void onSpeedMbps(float mbps) {
    	// 根据当前检测到的码率，计算调整后的码率
        videoBitrate = mBitrateCalculator.calculateBitrate(mbps);
        LogUtil.i(TAG, "videoBitrate="+(videoBitrate/(1024*1024))+"Mbps");
    	Bundle para = new Bundle();
    	para.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, videoBitrate);
    	codec.setParameters(para);
    }
    
    /**
     * Runs on handlerThread; it paces frames to at least interval ms apart and caps the pending
     * queue at 5.
     */
    class OnImageListener implements ImageReader.OnImageAvailableListener {
    	
    	/**
    	 * Starts at 0, so the first curInterval is huge and the first frame is always accepted.
    	 */
    	private long lastFrameTimeMillis;
        
        // 两次绘制之间的最小间隔（毫秒）
        int interval = 16;
        @Override
    	public void onImageAvailable(final ImageReader reader) {
    	        if (reader != null) {
    	            // Takes the newest image and drops older ones, so a slow listener skips frames
    	            // instead of lagging.
    	            Image image = reader.acquireLatestImage();
    	            if(image == null) return;

    	            Image.Plane[] planes = image.getPlanes();
    	            if(planes.length == 0) {
    	                image.close();
    	                return;
    	            }

    	            // 获取行填充宽度，用于计算bitmap宽度
    	            final Image.Plane plane = planes[0];
    	            final ByteBuffer buffer = plane.getBuffer();
    	            int pixelStride = plane.getPixelStride();
    	            int rowStride = plane.getRowStride();
    	            // Extra bytes at the end of each row. With rowStride 4352, pixelStride 4 and
    	            // width 1080 this is 32 bytes, or 8 pixels.
    	            int rowPadding = rowStride - pixelStride * image.getWidth();
 
    	            // 以固定时间差进行绘制，2次时间差小于interval进行跳帧
    	            long curInterval = System.currentTimeMillis() - lastFrameTimeMillis;
    	            LogUtil.i(TAG, "frame curInterval="+curInterval);
    	            // Frames arriving sooner than interval are dropped, but the image is still
    	            // closed below.
    	            if (curInterval >= interval) {
    	                if (pendingBitmapQueue.size() < 5) {
    	                	// 从缓存池中获取bitmap，没有则创建
    	                    Bitmap bitmap = bitmapPool.poll();
    	                    if (bitmap == null) {
    	                        // Widened by the padding so each bitmap row matches rowStride and
    	                        // copyPixelsFromBuffer can copy the plane as one block.
    	                        bitmap = Bitmap.createBitmap(videoW + rowPadding / pixelStride,
    	                        		videoH, Bitmap.Config.ARGB_8888);
    	                    }
    	                    // 将像素拷贝到bitmap里
    	                    LogUtil.i(TAG, "copyPixelsFromBuffer");
    	                    bitmap.copyPixelsFromBuffer(buffer);
    	                    pendingBitmapQueue.offer(bitmap);
    	                    // 继续计算调整下次绘制的间隔
    	                    lastFrameTimeMillis = System.currentTimeMillis() - (lastFrameTimeMillis != 0 ? (curInterval - interval) : 0);
    	                    LogUtil.i(TAG, "pendingBitmapQueue size="+pendingBitmapQueue.size());
    	                }
    	            }
    	            // 超过1秒未绘制时重置计时
    	            if (System.currentTimeMillis() - lastFrameTimeMillis >= 1000) {
    	                lastFrameTimeMillis = System.currentTimeMillis();
    	            }
    	            // Frees one of the reader's 2 image slots; without it acquireLatestImage would
    	            // stop returning images.
    	            image.close();
    	        } else {
    	            LogUtil.e("MirrorVideoEncoder", "Reader is already free!!!!");
    	        }

    	}
        
    }
    
    private void close() {
        LogUtil.i(TAG, "close");
        try {
            // A failing stop is ignored so release still runs.
            codec.stop();
        } catch (Exception ignored) {
            /* ignore */
        }
        codec.release();
        codec = null;
        handlerThread.quit();
        imageReader.close();
        // The listener is told only after the codec, handler thread and reader are freed.
        encoderListener.onCloseH264();
        encoderListener = null;
        super.interrupt();
    }
    
	@Override
	public void releaseMediaCodec() {
		// Only raises the flag; the encoder thread sees it within one pass (at most about 10 ms
		// dequeue plus 5 ms sleep plus a draw) and then calls close.
		exit=true;
	}

	  
}
