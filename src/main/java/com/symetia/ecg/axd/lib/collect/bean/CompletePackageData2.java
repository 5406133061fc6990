package com.symetia.ecg.axd.lib.collect.bean;

/**
 * 2.0协议的一帧数据: AA 58, the sequence number 0..255 at byte 2, the payload of
 * CompletePackageData from byte 6 to 263, its XOR at byte 264 and CB at byte 265.
 */
public class CompletePackageData2 extends CompletePackageData {
    private int frameSequence;

    public CompletePackageData2(byte[] frame) {
        super(frame);
        frameSequence = frame[2] & 0xFF;
    }

    public int getFrameSequence() {
        return frameSequence;
    }
}
