/*
 * Records microphone audio into a new AMR narrowband file, one per recording, in a single
 * directory. A caller sets the listener, calls prepareAudio to start, and polls getVoiceLevel
 * while recording. It ends with release to keep the file (its path comes from getCurrentFilePath)
 * or with cancel to delete it. One shared instance holds the recorder, the current path and the
 * prepared flag.
 */
package com.melmerio.person_comm_library.widget.audiobutton;

import android.media.MediaRecorder;

import java.io.File;
import java.util.UUID;

/**
 * 录音: prepareAudio在目录下新建一个amr文件开始录音,准备好后回调AudioStateListener.wellPrepared;
 * release结束并保留文件,cancel结束并删除文件。
 */
public class AudioManager {
    private static AudioManager mInstance;

    private MediaRecorder mMediaRecorder;
    private String mDir;
    private String mCurrentFilePath;
    private boolean isPrepared;
    private AudioStateListener mListener;

    private AudioManager(String dir) {
        mDir = dir;
    }

    /**
     * The dir argument is used only by the first call; every later call returns that first
     * instance unchanged.
     */
    public static AudioManager getInstance(String dir) {
        if (mInstance == null) {
            synchronized (AudioManager.class) {
                if (mInstance == null) {
                    mInstance = new AudioManager(dir);
                }
            }
        }
        return mInstance;
    }

    public interface AudioStateListener {
        void wellPrepared();
    }

    public void setOnAudioStateListener(AudioStateListener listener) {
        mListener = listener;
    }

    public void prepareAudio() {
        try {
            // The flag is cleared first so getVoiceLevel reports 1 until recording really starts.
            // On any exception below, the flag stays false, the error is only printed and
            // wellPrepared is not called.
            isPrepared = false;
            File dir = new File(mDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, UUID.randomUUID().toString() + ".amr");
            mCurrentFilePath = file.getAbsolutePath();
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(mCurrentFilePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            isPrepared = true;
            if (mListener != null) {
                mListener.wellPrepared();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前音量,1到maxLevel
     */
    public int getVoiceLevel(int maxLevel) {
        if (isPrepared) {
            try {
                // getMaxAmplitude gives the peak since the previous call, from 0 to 32767. With
                // maxLevel 7, an amplitude of 16384 gives 7*16384/32768+1 = 4, and 32767 gives 7;
                // min caps the result at maxLevel.
                return Math.min(maxLevel, maxLevel * mMediaRecorder.getMaxAmplitude() / 32768 + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 1;
    }

    /**
     * 结束录音,文件保留
     */
    public void release() {
        if (mMediaRecorder != null) {
            try {
                // stop throws when no audio was captured, for example right after start. It is
                // caught here so the recorder is still released.
                mMediaRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        isPrepared = false;
    }

    /**
     * 结束录音并删除文件
     */
    public void cancel() {
        // The recorder is released before the file is deleted. The path is then cleared, so
        // getCurrentFilePath returns null afterwards.
        release();
        if (mCurrentFilePath != null) {
            new File(mCurrentFilePath).delete();
            mCurrentFilePath = null;
        }
    }

    public String getCurrentFilePath() {
        return mCurrentFilePath;
    }
}
