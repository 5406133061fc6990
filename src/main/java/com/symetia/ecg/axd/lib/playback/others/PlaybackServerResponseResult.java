/*
 * Callback for the playback info request; PlaybackController passes a null bean on failure and an
 * empty error text on success.
 */
package com.symetia.ecg.axd.lib.playback.others;

import com.symetia.ecg.axd.lib.playback.bean.PlaybackServerBean;

/**
 * 回放信息请求结果回调.
 */
public interface PlaybackServerResponseResult {
    void result(boolean success, String error, PlaybackServerBean playbackServerBean);
}
