/*
 * Checks camera and microphone access by actually opening the hardware, not by reading granted
 * permissions, so a device that cannot be opened for any reason also reads as unavailable.
 */
package com.melmerio.person_comm_library.util;

import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.igoodstore.quicklibrary.comm.util.log.LogUtil;

public class PermissionTools {

    /**
     * 判断相机权限是否打开
     *
     */
    public static boolean isCameraPermission() {
        boolean isCanUse = false;
        try {
            // Any failure, including no camera to open, ends in the catch and returns false; on
            // success the camera is released at once so it stays free.
            Camera.open().release();
            isCanUse = true;
        } catch (Exception e) {
        }
        return isCanUse;
    }

    /**
     * 判断使用录音权限是否打开
     *
     */
    public static boolean isVoicePermission() {
        AudioRecord record = null;
        try {
            int minBuffer = AudioRecord.getMinBufferSize(22050, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, minBuffer);
            // Records at 22050 Hz mono 16-bit PCM; access counts only if the recorder reaches the
            // recording state, and finally releases it on every path, including the early return.
            record.startRecording();
            boolean isRecording = record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
            return isRecording;
        } catch (Exception e) {
            LogUtil.e("", e.toString());
        } finally {
            if (record != null) {
                record.release();
            }
        }
        return false;
    }
}
