/*
 * Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption (device service;
 * no registry serves it). Own code: the options LocationClient reads (GPS on or off, address,
 * scan span); the others are kept but change nothing here.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    boolean openGps;
    boolean needAddress;
    int scanSpan;
    private String coorType;
    private boolean locationNotify;
    private boolean ignoreKillProcess;
    private boolean enableSimulateGps;
    private boolean needLocationDescribe;
    private boolean needLocationPoiList;
    private LocationMode locationMode;

    public LocationClientOption() {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Coordinates are reported as Android gives them, whatever the type named here. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Milliseconds between reports; below 1000 there is one report per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setLocationNotify(boolean locationNotify) {
        this.locationNotify = locationNotify;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
        this.enableSimulateGps = enableSimulateGps;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }

    public void setIsNeedLocationPoiList(boolean needLocationPoiList) {
        this.needLocationPoiList = needLocationPoiList;
    }

    /** Province, city and district are looked up with Android's Geocoder. */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }
}
