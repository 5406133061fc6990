/*
 * Holds the device and app details sent with an upload. Every field is private with a setter and
 * no getter, so only code that reads the fields directly can get the values back out.
 */
package com.symetia.ecg.axd.lib.upload.bean;

/**
 * 上传时的设备参数, sent as JSON in the form field device_para.
 */
public class DeviceParam {
    /**
     * Any field never set stays null.
     */
    private String app_name;
    private String version;
    private String terminal_brand;
    private String terminal_model;
    private String device_mac;
    private String device_version;
    private String app_version;

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setTerminal_brand(String terminal_brand) {
        this.terminal_brand = terminal_brand;
    }

    public void setTerminal_model(String terminal_model) {
        this.terminal_model = terminal_model;
    }

    public void setDevice_mac(String device_mac) {
        this.device_mac = device_mac;
    }

    public void setDevice_version(String device_version) {
        this.device_version = device_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }
}
