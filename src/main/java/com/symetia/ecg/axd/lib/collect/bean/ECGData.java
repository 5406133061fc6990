/*
 * Holds the file and capture details of one saved ECG recording and passes them between Android
 * components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must always change together. CREATOR is what the platform
 * uses to rebuild instances and arrays from a Parcel.
 */
package com.symetia.ecg.axd.lib.collect.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一条已保存的心电记录：文件、采集时间、采集设备与终端信息.
 */
public class ECGData implements Parcelable {
    private String name;            // 文件名, "<毫秒时间戳>.bin"
    private String ecgDataFile;     // 文件完整路径
    private long collectTime;
    private String deviceMac;
    private String deviceVersion;
    private String terminalBrand;
    private String terminalMode;
    private String sdkVersion;
    private String appName;
    private String osVersion;
    private String deviceModel;
    private String deviceSerial;
    private String appVersion;

    /**
     * Stores all thirteen values as given; nothing is checked, so any of the strings may be null.
     */
    public ECGData(String name, String ecgDataFile, long collectTime, String deviceMac, String deviceVersion,
                   String terminalBrand, String terminalMode, String sdkVersion, String appName, String osVersion,
                   String deviceModel, String deviceSerial, String appVersion) {
        this.name = name;
        this.ecgDataFile = ecgDataFile;
        this.collectTime = collectTime;
        this.deviceMac = deviceMac;
        this.deviceVersion = deviceVersion;
        this.terminalBrand = terminalBrand;
        this.terminalMode = terminalMode;
        this.sdkVersion = sdkVersion;
        this.appName = appName;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.deviceSerial = deviceSerial;
        this.appVersion = appVersion;
    }

    /**
     * Reads name, file path, collectTime as a long, then ten strings. A field read out of order
     * would silently shift every later value into the wrong member.
     */
    protected ECGData(Parcel in) {
        name = in.readString();
        ecgDataFile = in.readString();
        collectTime = in.readLong();
        deviceMac = in.readString();
        deviceVersion = in.readString();
        terminalBrand = in.readString();
        terminalMode = in.readString();
        sdkVersion = in.readString();
        appName = in.readString();
        osVersion = in.readString();
        deviceModel = in.readString();
        deviceSerial = in.readString();
        appVersion = in.readString();
    }

    /**
     * Parcelable requires this public static field; newArray returns an array whose slots are all
     * null.
     */
    public static final Creator<ECGData> CREATOR = new Creator<ECGData>() {
        @Override
        public ECGData createFromParcel(Parcel in) {
            return new ECGData(in);
        }

        @Override
        public ECGData[] newArray(int size) {
            return new ECGData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the written content holds only strings and a long, no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field; collectTime is the
        // only long among the strings.
        dest.writeString(name);
        dest.writeString(ecgDataFile);
        dest.writeLong(collectTime);
        dest.writeString(deviceMac);
        dest.writeString(deviceVersion);
        dest.writeString(terminalBrand);
        dest.writeString(terminalMode);
        dest.writeString(sdkVersion);
        dest.writeString(appName);
        dest.writeString(osVersion);
        dest.writeString(deviceModel);
        dest.writeString(deviceSerial);
        dest.writeString(appVersion);
    }

    public String getName() {
        return name;
    }

    public String getEcgDataFile() {
        return ecgDataFile;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getTerminalBrand() {
        return terminalBrand;
    }

    public String getTerminalMode() {
        return terminalMode;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
