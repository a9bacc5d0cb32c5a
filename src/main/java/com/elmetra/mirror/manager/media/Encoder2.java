/*
 * Encodes what producers draw into the codec's own input surface as H.264, using MediaCodec's
 * asynchronous callback mode instead of a thread and a bitmap queue. Each encoded buffer arrives
 * in onOutputBufferAvailable on the codec's callback thread, goes through putBuffer and reaches
 * the AVideoSender. startEncode must follow construction. releaseMediaCodec closes synchronously
 * on the caller's thread, and onSpeedMbps retunes the bitrate live. quit is left to subclasses.
 */
package com.elmetra.mirror.manager.media;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.mirror.manager.P.AVideoSender;
import com.elmetra.mirror.manager.eshare.SocketProxy;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class Encoder2 implements IEncoder, SocketProxy.SpeedMbpsCallback  {
	private static final String TAG = "Encoder--SocketUDPClientThread";
    private static final String MIME_H264 = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final String MIME_H265 = MediaFormat.MIMETYPE_VIDEO_HEVC;
    private AVideoSender encoderListener;
    public MediaCodec codec;
    
    private BitrateCalculator mBitrateCalculator;
    private Surface mSurface;
    protected int videoW;
    protected int videoH;
    private int videoBitrate;
    private int videoFrameRate; 
    
    public Encoder2(int width, int height, int bitrate, int frameRate, AVideoSender encoderListener) {
    	this.videoW = width;
        this.videoH = height;
        this.videoBitrate = bitrate;
        this.videoFrameRate = frameRate;
        this.encoderListener = encoderListener;
        mBitrateCalculator = new BitrateCalculator();
        initMediaCodec();
    }
    
    
    public Surface getSurface(){
    	return this.mSurface;
    }
 
    private void initMediaCodec() {
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MIME_H264, videoW, videoH);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT,MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            format.setInteger(MediaFormat.KEY_BIT_RATE, videoBitrate);
            mBitrateCalculator.setCurrentBitrate(videoBitrate);
            format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, videoFrameRate);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
            // High profile; the level is set only from API 23, where KEY_LEVEL exists.
            format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileHigh);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel31);
            }
            codec = MediaCodec.createEncoderByType(MIME_H264);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // Producers draw straight into this codec surface, with no ImageReader in between.
            mSurface = codec.createInputSurface();
            
            // Input comes from the surface, so onInputBufferAvailable has nothing to do.
            MediaCodec.Callback pCallback = new MediaCodec.Callback() {
            	@Override
            	public void onInputBufferAvailable(MediaCodec codec, int index) {

            	}

				@Override
				public void onOutputBufferAvailable(MediaCodec codec, int index,MediaCodec.BufferInfo info) {
					try {
						ByteBuffer outputBuffer  = codec.getOutputBuffer(index); // 用getOutputBuffer避免copy
		                if (outputBuffer != null) {
		                	putBuffer(info,outputBuffer);
		                }
		                // Returns the buffer once its bytes are copied so the codec can reuse it.
		                codec.releaseOutputBuffer(index, false);
                    }catch (Exception e){
                        e.printStackTrace();
                        try {
                            // Retries the release after a failure in putBuffer, so a buffer is not
                            // kept from the codec; a second failure is ignored.
                            codec.releaseOutputBuffer(index, false);
                        } catch (Exception ignored) {
                            /* ignore */
                        }
                    }

				}
				@Override
				public void onError(MediaCodec codec, MediaCodec.CodecException e) {
					
				}
				@Override
				public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
					
				}
	        };  
	        // Puts the codec in asynchronous mode, so output comes only through these callbacks
	        // and never through dequeueOutputBuffer.
	        codec.setCallback(pCallback);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }

    }
 
    public void startEncode(){
    	// Starting the codec is what begins the output callbacks.
    	codec.start();
    }
    
    /**
     * Same conversion as Encoder.putBuffer: exact-size copy, pts in milliseconds, the buffer's own
     * flags.
     */
    public void putBuffer(MediaCodec.BufferInfo bufferinfo, ByteBuffer mOutputBuffer) {
    	byte[] outData = new byte[bufferinfo.size];
        ((Buffer) mOutputBuffer).position(bufferinfo.offset);
        ((Buffer) mOutputBuffer).limit(bufferinfo.offset + bufferinfo.size);
        mOutputBuffer.get(outData,0,bufferinfo.size);
        long pts = bufferinfo.presentationTimeUs/1000;
        PtsHelper.setPTS(pts);  
        encoderListener.onH264(outData,bufferinfo.flags,pts); 
 
    }
    
    
    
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
     * Each step is null-guarded and nulls its field, so a second call does nothing.
     */
    private void close() {
        LogUtil.i(TAG, "close");
        if (codec != null){
            try {
            	codec.stop();
            } catch (Exception ignored) {
                /* ignore */
            }
            codec.release();
            codec = null;
        }
        if (mSurface != null){
            // The input surface is released here, after the codec, since no thread of this class
            // draws to it.
            mSurface.release();
            mSurface = null;
        }
        if (encoderListener != null){
        	encoderListener.onCloseH264();
        	encoderListener = null;
        }
    }
    
    
	@Override
	public void releaseMediaCodec() {
        // Unlike Encoder, this releases immediately on the calling thread.
        close();
	}

	

}
