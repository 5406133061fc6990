package com.symetia.ecg.axd.lib.playback.others;

/**
 * 增益(灵敏度)确定后的回调, in tenths of mm/mV.
 */
public interface SensitivityInfoCallBack {
    void sensitivityInfoReady(int sensitivity);
}
