/*
 * Compares the latest video and audio timestamps, which callers store through the setters, and
 * turns the gap into a decision code. countPts judges the video side and returns a Message whose
 * what is SUCCESS, VIDEO_WAITE_AUDIO or VIDEO_DROP, and whose obj is the absolute gap.
 * countPtsToAudio judges the audio side and returns SUCCESS or AUDIO_DROP. Both methods use the
 * same 500 threshold, MAX_DIFF_EYE.
 */
package com.elmetra.mirror.manager.server;

import android.os.Message;

import com.elmetra.base.utils.LogUtil;

/**
 * Audio和Video时间戳 同步孰先孰后
 */
public class VSyncHelper {
    private static final String TAG = "VSyncHelper";

    //interval time between audio and video
    private static final long MAX_DIFF_FAST_EYE = 2000L;
    private static final long MAX_DIFF_EYE = 500L;
    public final static int SUCCESS = 0;
    public final static int VIDEO_DROP = 1;
    public final static int VIDEO_WAITE_AUDIO = 2;
    public final static int AUDIO_DROP = 3;
    private final static int AUIDO_WAITE_VIDEO = 4;
    private long currentVideoPts;
    private long currentAudioPts;


    public long getCurrentVideoPts() {
        return currentVideoPts;
    }

    public void setCurrentVideoPts(long setCurrentVideoPts) {
        this.currentVideoPts = setCurrentVideoPts;
    }

    public long getCurrentAudioPts() {
        return currentAudioPts;
    }

    public void setCurrentAudioPts(long setCurrentAudioPts) {
        this.currentAudioPts = setCurrentAudioPts;
    }


    public Message countPts() throws InterruptedException {
        LogUtil.d(TAG, "countPts " + currentVideoPts);
        int what = 0;
        // Example: video 3000 and audio 2400 give a diff of 600. That is over 500 and audio is
        // nonzero, so the result is VIDEO_WAITE_AUDIO with obj 600. With audio still at 0, the
        // same lead yields SUCCESS, so video is not held before any audio timestamp is set.
        long diff = currentVideoPts - currentAudioPts;
        if (diff > 0) {
            //视频比音频快  需要等待音频
            if (diff > MAX_DIFF_EYE && currentAudioPts != 0)
                what = VIDEO_WAITE_AUDIO;
            else
                what = SUCCESS;
        } else {
            // Example: video 1000 and audio 1500 give a diff of -500. Its absolute value 500 is at
            // least 500, so the result is VIDEO_DROP. Equal timestamps also reach this branch with
            // diff 0 and yield SUCCESS.
            diff = Math.abs(diff);
            //视频比音频慢  需要丢帧
            if (diff >= MAX_DIFF_EYE)
                what = VIDEO_DROP;
            else
                what = SUCCESS;
        }
        final Message message = new Message();
        message.what = what;
        // diff is already non-negative here and is stored as a boxed Long.
        message.obj = Math.abs(diff);
        return message;
    }

    public int countPtsToAudio() throws InterruptedException {
        int what = 0;
        long currentVideoPts = getCurrentVideoPts();
        // Audio ahead of video is always SUCCESS. Example: audio 1000 and video 1600 give a diff
        // of -600, and 600 is not below 500, so the result is AUDIO_DROP. A gap of exactly 500
        // also drops, because the test is strict.
        long diff = getCurrentAudioPts() - currentVideoPts;
        LogUtil.d(TAG, "countPtsToAudio diff " + diff);
        if (diff > 0) {
            what = SUCCESS;
        } else {
            diff = Math.abs(diff);
            if (diff < MAX_DIFF_EYE) {
                what = SUCCESS;
            } else {
                what = AUDIO_DROP;
            }
        }
        return what;
    }


    /**
     * Polls every 10 until diff() accepts the fixed audio value against the current video
     * timestamp. Only a change to the video timestamp can end the wait, and the method always
     * returns 0.
     */
    private int loopWait(long currentAudioPts) throws InterruptedException {
        do {
            Thread.sleep(10);
            if (diff(currentAudioPts, getCurrentVideoPts()))
                break;
        } while (true);
        return 0;
    }


    /**
     * True when audio leads video by less than 2000, and for every case where video is level or
     * ahead.
     */
    private boolean diff(long durationAudio, long durationVideo) {
        return durationAudio - durationVideo < MAX_DIFF_FAST_EYE;
    }


}
