/*
 * Stand-in for CZXing's SoundPoolUtil (me.devilsen.czxing), which no registry here serves. The
 * library plays its own beep file; this plays the system's beep tone instead.
 */
package me.devilsen.czxing.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

public class SoundPoolUtil {

    private ToneGenerator toneGenerator;

    public void loadDefault(Context context) {
        release();
        try {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME / 2);
        } catch (RuntimeException e) {
            toneGenerator = null;
        }
    }

    public void play() {
        if (toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
    }

    public void release() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
