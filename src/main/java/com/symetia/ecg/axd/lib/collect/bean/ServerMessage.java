/*
 * Immutable set of application and ECG card credentials: all four fields are set once in the
 * constructor, and only getters follow.
 */
package com.symetia.ecg.axd.lib.collect.bean;

public class ServerMessage {

    /**
     * 业务方的appid
     */

    private String appId;
    /**
     * 业务方的appSecret
     */

    private String appSecret;

    private String ecgCardNo;
    private String ecgCardKey;


    /**
     * Arguments are stored as given, with no null or empty check.
     */
    public ServerMessage(String appId, String appSecret, String ecgCardNo, String ecgCardKey) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.ecgCardNo = ecgCardNo;
        this.ecgCardKey = ecgCardKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getEcgCardNo() {
        return ecgCardNo;
    }

    public String getEcgCardKey() {
        return ecgCardKey;
    }
}
