/*
 * Groups app configuration into nested classes: service base URLs, common request parameters,
 * per-service sign keys and the payment app id. ServerUrl copies or extends ServiceURL fields, so
 * every URL follows the same host and port settings, each under its own path prefix.
 * ReqCommParameter fields are mutable statics, filled from the device build fields and AppHolder's
 * version name when that nested class first initializes. APP_COMM_MAC starts empty until something
 * assigns it.
 */
package com.melmerio.person_comm_library;

import android.os.Build;

import com.melmerio.core.AppHolder;
import com.melmerio.core.support.wxapi.Constants;

/**
 * 应用配置：服务器地址、请求公共参数、签名密钥、微信支付
 */
public class YytAppConfig {

    /**
     * 服务器地址，都在 ServiceURL 的同一个设置（melmerio.host / melmerio.port）之下，路径前缀各不相同
     */
    public static class ServerUrl {
        /** 用户服务 /person/ */
        public static final String USER_PERSON_SERVICEURL = ServiceURL.SERVICEURL;
        /** 健康服务 /health/ */
        public static final String HEALTH_SERVICEURL = ServiceURL.HEALTH_SERVICEURL;
        /** 账户服务 /account/ */
        public static final String ACCOUNT_SERVICEURL = ServiceURL.ACCOUNT_SERVICEURL;
        /** 医生服务 /doctor/ */
        public static final String DOCTOR_SERVICEURL = ServiceURL.ROOT + "doctor/";
        /** 预约服务 /yuyue/ */
        public static final String YUYUE_PHP = ServiceURL.ROOT + "yuyue/";
        /** 商城接口 /mall/ */
        public static final String WEB_MALL_URL = ServiceURL.ROOT + "mall/";
        /** 商城页面 /saasmall/ */
        public static final String SAAS_MALL_URL = ServiceURL.ROOT + "saasmall/";
        /** 图片前缀 /img/ */
        public static final String ImgUri = ServiceURL.ImgUri;
        /** 上传服务 /upload/ */
        public static final String NET_UPLOAD_IMG = ServiceURL.ROOT + "upload/";
        /** 网络医院图片前缀 /net/ */
        public static final String NET_SERVICEURL = ServiceURL.Net_SERVICEURL;
    }

    /**
     * 每个请求附带的公共参数
     */
    public static class ReqCommParameter {
        /** 手机唯一值，由 PersonAppHolder.CacheData.setMacAddress 设置 */
        public static String APP_COMM_MAC = "";
        /** 应用版本名 */
        public static String APP_COMM_VERSION = AppHolder.getVersionName();
        /** 手机品牌 */
        public static String BRAND = Build.BRAND;
        /** 手机型号 */
        public static String MODEL = Build.MODEL;
        /** 系统版本 */
        public static String OS_VERSION = Build.VERSION.RELEASE;
    }

    /**
     * 各服务的签名密钥（由服务端分配，这里是占位值）
     */
    public static class ReqSignKeyType {
        /**
         * Each key is a string literal and so a compile-time constant, copied into every class
         * that reads it; changing one means rebuilding those classes.
         */
        public static final String COMM_ACCOUT = "YOUR_ACCOUNT_SIGN_KEY";
        public static final String DOCTOR = "YOUR_DOCTOR_SIGN_KEY";
        public static final String USER = "YOUR_USER_SIGN_KEY";
        public static final String HEALTH = "YOUR_HEALTH_SIGN_KEY";
        public static final String YUYUE = "YOUR_YUYUE_SIGN_KEY";
        public static final String PC = "YOUR_PC_SIGN_KEY";
    }

    /**
     * 微信支付
     */
    public static class WxPlayConstant {
        /**
         * Repeats the core Constants.APP_ID here so payment code can read it from this config.
         */
        public static final String APP_ID = Constants.APP_ID;
    }
}
