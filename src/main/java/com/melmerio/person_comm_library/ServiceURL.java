package com.melmerio.person_comm_library;

/**
 * 服务器地址。
 * <p>
 * 所有服务器地址都来自同一个设置：系统属性 melmerio.host（默认 127.0.0.1）和 melmerio.port（默认 18080）。
 * HTTP 接口都在 http://HOST:PORT/ 下，各自用不同的路径前缀，任何一个前缀都不是另一个的前缀
 * （签名拦截器按 URL 前缀选择签名密钥）：
 * /person/ 用户服务，/health/ 健康，/account/ 账户，/doctor/ 医生，/yuyue/ 预约，/mall/ 商城接口，
 * /saasmall/ 商城页面，/upload/ 上传，/net/ 网络医院图片，/img/ 图片，/anychat/ 视频头像，/hotfix/ 补丁。
 * 视频问诊 socket 在 PORT+1，图文问诊 socket 在 PORT+2，视频媒体（AnyChat）在 PORT+3，
 * 推送 MQTT 在系统属性 melmerio.mqtt.port（默认 1883）。
 * 这些值在类加载时读取一次，设置须在此之前完成。
 */
public class ServiceURL {

    /** 服务器主机 */
    public static final String HOST = System.getProperty("melmerio.host", "127.0.0.1");
    /** HTTP 服务端口 */
    public static final int PORT = Integer.getInteger("melmerio.port", 18080);
    /** 所有 HTTP 地址的根，如 http://127.0.0.1:18080/ */
    public static final String ROOT = "http://" + HOST + ":" + PORT + "/";

    /** 用户服务（与 YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL 同一服务） */
    public static final String SERVICEURL = ROOT + "person/";
    /** 账户服务 */
    public static final String ACCOUNT_SERVICEURL = ROOT + "account/";
    /** 健康服务 */
    public static final String HEALTH_SERVICEURL = ROOT + "health/";
    /** 网络医院图片前缀 */
    public static final String Net_SERVICEURL = ROOT + "net/";
    /** 图片前缀 */
    public static final String ImgUri = ROOT + "img/";
    /** 视频问诊头像前缀 */
    public static final String Anychat_Net = ROOT + "anychat/";
    /** 家庭医生服务卡页面 */
    public static final String HOME_DOCTOR_CARD_URL = SERVICEURL + "index.php/appaccount/familycard_page";
    /** 图片验证码，后接手机号 */
    public static final String CHECK_IMG_URL = ACCOUNT_SERVICEURL + "index.php/user/get_captcha_img?mobile=";

    /** 问诊服务器（socket）主机 */
    public static final String SOCKET_IP = HOST;
    /** 视频问诊 socket 端口（图文问诊 socket 在 PORT + 2） */
    public static final int SOCKET_PORT_VIDEO = PORT + 1;
    /** 问诊服务器的 HTTP 查询（/query.do），由 HTTP 服务提供 */
    public static final int SOCKET_PORT_ONLINE = PORT;
    /** 问诊服务器的 HTTP 上传（/upload.do），由 HTTP 服务提供 */
    public static final int SOCKET_WEB_PORT = PORT;

    /** 视频媒体服务器 */
    public static final String AnyChat_IP = HOST;
    public static final int AnyChat_Port = PORT + 3;

    /** 推送（MQTT）服务器，连接时写成 Push_Service_Url + ":" + Push_Port */
    public static final String Push_Service_Url = "tcp://" + HOST;
    public static final int Push_Port = Integer.getInteger("melmerio.mqtt.port", 1883);
    /** 推送账号（占位值） */
    public static final String Push_Username = "YOUR_PUSH_USERNAME";
    public static final String Push_Password = "YOUR_PUSH_PASSWORD";

    public static String getServiceURL() {
        return SERVICEURL;
    }
}
