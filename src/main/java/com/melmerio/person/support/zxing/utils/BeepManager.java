/*
 * Gives scan feedback: a short half-volume beep on the music stream, then a vibration. The tone
 * generator is created on first use and kept until close.
 */
package com.melmerio.person.support.zxing.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * 扫码成功时的提示音和振动
 */
public class BeepManager {

    private static final int BEEP_MS = 150;
    private static final long VIBRATE_MS = 200L;

    private final Activity activity;
    private ToneGenerator toneGenerator;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public synchronized void playBeepSoundAndVibrate() {
        try {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME / 2);
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS);
        } catch (RuntimeException e) {
            // 没有可用的音频输出时只振动
            toneGenerator = null;
        }
        // The vibration runs even when the tone failed. Because the catch drops the generator, the
        // next call tries to create it again.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_MS);
        }
    }

    public synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            // Cleared so that a later beep creates a new generator instead of using the released
            // one.
            toneGenerator = null;
        }
    }
}
