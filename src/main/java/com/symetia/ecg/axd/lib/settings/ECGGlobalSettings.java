package com.symetia.ecg.axd.lib.settings;

/**
 * SDK的全局设置：开发者身份、心电卡与采集方式。
 * The app sets them once at start (OriginalApplication); the collect and upload screens read them.
 */
public class ECGGlobalSettings {
    /**
     * 服务方式. 0 (the app's choice): record from the Bluetooth ECG recorder; any other value
     * replays the bundled demo recording instead.
     */
    private static int sdkMode = 0;
    private static String appId = "";
    private static String appSecret = "";
    private static String ecgCardNo = "";
    private static String ecgCardKey = "";
    /**
     * "1": observer mode, the screen asks the server nothing and the device is not started.
     */
    private static String observerMode = "0";
    /**
     * "0": the heart rate is computed from the filtered leads.
     */
    private static String calEcgHR = "0";

    public static void setSDKMode(int mode) {
        sdkMode = mode;
    }

    /**
     * true: live collection from the Bluetooth device; false: demo replay.
     */
    public static boolean getCollectMode() {
        return sdkMode == 0;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppSecret(String secret) {
        appSecret = secret;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static void setEcgCardNo(String cardNo) {
        ecgCardNo = cardNo;
    }

    public static String getEcgCardNo() {
        return ecgCardNo;
    }

    public static void setEcgCardKey(String cardKey) {
        ecgCardKey = cardKey;
    }

    public static String getEcgCardKey() {
        return ecgCardKey;
    }

    public static String getObserverMode() {
        return observerMode;
    }

    public static String getCalEcgHR() {
        return calEcgHR;
    }
}
