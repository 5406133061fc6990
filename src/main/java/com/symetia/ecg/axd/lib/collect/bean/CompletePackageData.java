package com.symetia.ecg.axd.lib.collect.bean;

import com.symetia.ecg.axd.lib.collect.btTools.BluetoothDeviceHandler;
import com.symetia.ecg.axd.lib.collect.btTools.BtDataManager;
import com.symetia.ecg.axd.lib.playback.bean.EffectivePackageData;

import java.util.Arrays;

/**
 * 设备的一帧数据 (1.0 frame; the 2.0 frame adds a sequence number, see CompletePackageData2).
 * A frame carries its payload from byte 6 on: byte 6 the lead-off flags (bit i set: lead i of
 * I, II, V1..V6 is off), byte 7 the battery level 0..4, then 16 samples of the 8 leads in the
 * same 16-byte, big-endian layout as EffectivePackageData. The 12-lead form derives III, aVR,
 * aVL and aVF from I and II.
 */
public class CompletePackageData extends EffectivePackageData {
    public static final int PAYLOAD_START = 6;
    public static final int SAMPLE_BYTES = 256;

    private int leadOffFlags;
    private int power;

    public CompletePackageData(byte[] frame) {
        super(Arrays.copyOfRange(frame, PAYLOAD_START + 2, PAYLOAD_START + 2 + SAMPLE_BYTES));
        leadOffFlags = frame[PAYLOAD_START] & 0xFF;
        power = frame[PAYLOAD_START + 1] & 0xFF;
    }

    /**
     * 导联脱落状态, index 0..7 = I, II, V1..V6; 1 = off.
     */
    public int[] getLeadStatus() {
        int[] status = new int[8];
        for (int i = 0; i < status.length; i++) {
            status[i] = (leadOffFlags >> i) & 1;
        }
        return status;
    }

    /**
     * 电量 0..4.
     */
    public int getPower() {
        return power;
    }

    public short[][] get12LeadsDataFromSourceArray(short[][] source) {
        return BtDataManager.transformLeads(source);
    }

    public byte[] get12LeadDataByteArray(short[][] leads12) {
        return BtDataManager.toByteArray(leads12);
    }

    public static String bytesToHexString(byte[] bytes) {
        return BluetoothDeviceHandler.toHexString(bytes, bytes.length);
    }
}
