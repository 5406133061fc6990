/*
 * Holds the shared string keys and fixed values for local storage, page extras, broadcasts and
 * patch settings, plus the Operation enum that tags request types. HOTFIX_HOST is the only field
 * built from another class; it follows whatever host and port ServiceURL read when it loaded.
 */
package com.melmerio.person_comm_library;

/**
 * 常量：本地存储键、页面间传值键、广播、热修复配置
 */
public class PersonConstant {

    /**
     * 请求类型（BaseUserActivity 一类页面按它区分返回结果）
     */
    public enum Operation {
        //密码登录
        Login,
        //验证码登录
        SMSLOGIN,
        //第三方登录
        THIRD_PARTY_OAUTH,
        //优惠券
        YOUHUIQUAN,
        //健康资讯
        HealthInfo,
        //用户信息
        UserInfo,
        //顾问消息
        ADVISE_MSG,
        //消息列表
        MSG_LIST,
        //退出图文问诊
        EXIT_WORD_DIAGNOSE,
        //通知服务器消息已收到
        NOTIFY_SERVICE
    }

    /** 问诊方式，"anychat" 为视频问诊服务器的头像地址 */
    public static final String DiagnoseType = "anychat";

    /**
     * Both are plain strings, so compare stored values with equals rather than ==.
     */
    public static final String YES_DESC = "yes";
    public static final String NO_DESC = "no";

    //首次打开应用
    public static final String FIRST_APP = "first_app";
    //上次登录名
    public static final String LOGIN_NAME = "login_name";

    //搜索历史
    public static final String KEY_HOME_SEARCH_HIS = "key_home_search_his";
    /**
     * Each search page has its own key, and because the strings differ, histories saved under them
     * do not overwrite one another.
     */
    public static final String KEY_VIDEO_SEARCH_HIS = "key_video_search_his";
    public static final String KEY_DOCTEAM_SEARCH_HIS = "key_docteam_search_his";
    public static final String KEY_CM_SEARCH_HIS = "key_cm_search_his";

    //网络医院科室
    public static final String KEY_NET_DEPT_CODE = "key_net_dept_code";
    public static final String KEY_NET_DEPT_NAME = "key_net_dept_name";

    //商城地址
    public static final String HOME_MALL_URL = "home_mall_url";
    public static final String CENTER_MALL_URL = "center_mall_url";
    //首页弹窗日期
    public static final String HOME_POP = "home_pop";

    //医美
    public static final String PLASTIC_TEST_SHOW = "plastic_test_show";
    public static final String PLASTIC_WELCOME_PAGE = "plastic_welcome_page";
    public static final String PLASTIC_WELCOME_URL = "plastic_welcome_url";

    //视频问诊广播
    public static final String VIDEO_NEW_HEALTH_GUIDANCE = "video_new_health_guidance";
    public static final String VIDEO_TRANSER_COME_ROOM = "video_transer_come_room";
    public static final String VIDEO_TRANSER_NAME = "video_transer_name";
    public static final String VIDEO_TRANSER_HEAD = "video_transer_head";

    //热修复（补丁服务器与应用的 id、密钥为占位值）
    public static final String HOTFIX_HOST = ServiceURL.ROOT + "hotfix/";
    /**
     * These are string literals and so compile-time constants, copied into every class that reads
     * them; a new value needs those classes rebuilt.
     */
    public static final String HOTFIX_APPID = "YOUR_HOTFIX_APPID";
    public static final String HOTFIX_APPSECRET = "YOUR_HOTFIX_APPSECRET";
    public static final String HOTFIX_TAG = "release";
    public static final String HOTFIX_CHANNEL = "Wandoujia";
}
