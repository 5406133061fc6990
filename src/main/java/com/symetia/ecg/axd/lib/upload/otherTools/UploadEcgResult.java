/*
 * Callback through which an ECG upload reports its outcome, with the raw response text and its
 * parsed form.
 */
package com.symetia.ecg.axd.lib.upload.otherTools;

import com.symetia.ecg.axd.lib.upload.bean.UploadEcgResponse;

/**
 * 心电上传结果回调 (called on OkHttp's thread).
 */
public interface UploadEcgResult {
    /**
     * result is the success flag; the two other arguments carry the server's answer.
     */
    void uploadResult(boolean result, String responseString, UploadEcgResponse response);
}
