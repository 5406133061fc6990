package com.symetia.ecg.axd.lib.settings;

/**
 * SDK服务器地址. Every address is built from the one server setting of the app: the system
 * properties melmerio.host (default 127.0.0.1) and melmerio.port (default 18080), under the
 * path prefix /ecg/.
 */
public class AppSettings {

    private static String getBaseUrl() {
        return "http://" + System.getProperty("melmerio.host", "127.0.0.1") + ":"
                + Integer.getInteger("melmerio.port", 18080) + "/ecg/";
    }

    /**
     * SDK接口: POST method=sdk.collect (采集权限), GET (设备固件列表).
     */
    public static String getServerUrl() {
        return getBaseUrl() + "api";
    }

    /**
     * 心电上传: POST method=sdk.upload.
     */
    public static String getUploadUrl() {
        return getBaseUrl() + "upload";
    }

    /**
     * 固件版本检查: GET.
     */
    public static String getVersionCheckUrl() {
        return getBaseUrl() + "firmware";
    }
}
