/*
 * Plays raw PCM through an AudioTrack in streaming mode. init builds and starts the track,
 * replacing any existing one. playAudioTrack writes blocks, and play, pause and release control
 * playback. Errors from the track are caught and logged rather than thrown.
 */
package com.elmetra.mirror.manager.media;

import android.media.AudioFormat;
import android.media.AudioTrack;

import com.elmetra.base.utils.LogUtil;

public class MyAudioTrack {
    private static final String TAG = "MyAudioTrack";

    private AudioTrack mAudioTrack;

    private int mFrequency;
    private int mChannel;
    private int mSampBit;
    private int voiceType;
    private int mStreamType;

    public MyAudioTrack(int voiceType,int frequency, int channel, int sampbit,int streamType) {
        this.voiceType = voiceType;
        this.mFrequency = frequency;
        this.mChannel = channel;
        this.mSampBit = sampbit;
        this.mStreamType = streamType;
    }
 

    public void init() {
        if(mAudioTrack != null) release();

        // Twice the minimum, but never under 10240 bytes. A minimum of 3528 gives 7056, which is
        // raised to 10240; a negative error code from getMinBufferSize also yields 10240.
        int minBufSize = Math.max(getMinBufferSize() * 2, 10240);
        LogUtil.e("VoicePack", "onDecodeData mFrequency:" + mFrequency + "--mSampBit:" + mSampBit + "--mSampBit:" + mSampBit + ",minBufSize:" + minBufSize);
        mAudioTrack = new AudioTrack(mStreamType,
                mFrequency, mChannel,
                AudioFormat.ENCODING_PCM_16BIT,
                minBufSize,
                AudioTrack.MODE_STREAM);
        // Playback starts at once so later writes are heard without a separate play call.
        mAudioTrack.play();
    }


    public void release() {
        try {
            if (mAudioTrack != null) {
                mAudioTrack.stop();
                mAudioTrack.release();
                // Nulled so init can build a fresh track and repeated release calls do nothing.
                mAudioTrack = null;
            }
        } catch (Exception e) {

        }
    }

    public void playAudioTrack(byte[] buffer, int offsetInBytes, int size, long timeStamp) {
        if (buffer == null || buffer.length == 0) return;
        try {
            LogUtil.d(TAG, "playAudioTrack before:" + size);
            // Before init the track is null, and the resulting exception is caught and logged
            // below.
            mAudioTrack.write(buffer, offsetInBytes, size);
            LogUtil.d(TAG, "playAudioTrack after:" + size);
        } catch (Exception e) {
            LogUtil.d(TAG, "AudioTrack Exception : " + e.toString());
        }
    }

    public void play() {
        try {
            if (mAudioTrack != null) mAudioTrack.play();
        } catch (Exception e) {
            LogUtil.e(TAG, "AudioTrack Exception : " + e.toString());
        }
    }

    public void pause() {
        try {
            if (mAudioTrack != null) mAudioTrack.pause();
        } catch (Exception e) {
            LogUtil.e(TAG, "AudioTrack Exception : " + e.toString());
        }
    }

    public int getMinBufferSize() {
        // mSampBit is passed as the AudioFormat encoding argument, so it must hold an ENCODING_
        // constant.
        return AudioTrack.getMinBufferSize(mFrequency, mChannel, mSampBit);
    }

}
