/*
 * Static Android helpers for screen size in pixels, dp-to-pixel conversion, waking the screen,
 * logging decoders, and muting then restoring the music stream. Screen size and the saved volume
 * live in static fields, so unmute relies on a mute having run first in the same process.
 */
package com.elmetra.mirror.manager.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.PowerManager;

import com.elmetra.mirror.manager.server.SocketLogUtil;

import java.util.HashMap;

public class DeviceUtil {
    /**
     * Zero means not read yet, so each getter reads display metrics once and keeps returning that
     * cached value.
     */
    private static int screenWidth, screenHeight;
    /**
     * Saved by the API 21–22 mute path for the matching unmute; it stays 0 until that path runs.
     */
    private static int streamVolume;

    public static int getScreenWidth(Context mContext) {
        if (screenWidth == 0) {
            screenWidth = mContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    public static int getScreenHeight(Context mContext) {
        if (screenHeight == 0) {
            screenHeight = mContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        }
        return screenHeight;
    }

    public static int dip2px(Context mContext, float dpValue) {
        float scale = mContext.getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 1.5 gives 15.0 + 0.5 =
        // 15.5, cast to 15.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 退出屏保
     */
    public static void exitSaverScreen(Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on as the lock is taken, and ON_AFTER_RELEASE
        // keeps it lit for a while after release, so an immediate release still leaves the screen
        // awake.
        PowerManager.WakeLock wl = power.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, context.getClass().getSimpleName());
        if (null != wl) {
            wl.acquire(1000);
            wl.release();
        }
    }

    public static String getSupportDecoder(String mime) {

        int numCodecs = MediaCodecList.getCodecCount();

        SocketLogUtil.d("getSupportDecoder 111111:");
        // 遍历所有解码器，记录其名称及支持的类型
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            HashMap map = new HashMap();


            // Encoders are skipped, so only decoders are logged, each with every MIME type it
            // reports.
            if (codecInfo.isEncoder()) {
                continue;
            }

            String decoderName = codecInfo.getName();
            map.put("decoderName", decoderName);
            SocketLogUtil.d("getSupportDecoder decoderName:" + decoderName);

            String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                SocketLogUtil.d("getSupportDecoder types[j]:" + types[j]);
            }
        }
        return null;
    }


    /**
     * 投屏时静音
     */
    public static void adjustStreamVolumeMetu(Context mc) {
        AudioManager audioManager = (AudioManager) mc.getSystemService(Context.AUDIO_SERVICE);
        // API 23+ has a direct mute adjustment; API 21–22 save the current volume and set it to 0;
        // older versions use the stream mute flag.
        if (Build.VERSION.SDK_INT >= 23) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, AudioManager.FLAG_PLAY_SOUND);
        } else if (Build.VERSION.SDK_INT >= 21) {
            streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    /**
     * 结束投屏时恢复音量
     */
    public static void adjustStreamVolumeUnMetu(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= 23) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
        } else if (Build.VERSION.SDK_INT >= 21) {
            // Restores the volume saved by the mute path; with no earlier mute this sets the
            // volume to 0.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, AudioManager.FLAG_SHOW_UI);
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }
}
