/*
 * Carries an int progress and a file name string. The no-argument constructor leaves progress at
 * 0, while the other constructor sets it; the name is set only through setFilenamex.
 */
package com.melmerio.person_comm_library.model.event;

/**
 * apk文件下载进度
 */
public class UpDateEvent {
    private  int mProgress;//下载进度
    private String mFilenamex;

    public UpDateEvent() {
    }

    public UpDateEvent(int progress) {
        mProgress = progress;
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
    }

    public String getFilenamex() {
        return mFilenamex;
    }

    public void setFilenamex(String filenamex) {
        mFilenamex = filenamex;
    }
}
