/*
 * Broadcast action strings shared across the app: a sender builds an Intent with one of these
 * values and receivers filter on the same value, as when the login helper sends LOGIN_OUT after
 * clearing the stored login.
 */
package com.melmerio.person_comm_library;

/**
 * 应用程序发送的广播常量
 */
public interface IntentFilterConstant {

    //登录成功
    public static final String LOGIN_SUCCESS = "loginsuccess";
    public static final String SMS_LOGIN_SUCCESS_DESTROY="sms_login_success_destroy";
    //验证码登录成功
    public static final String SMS_CODE_LOGIN_SUCCESS = "sms_code_loginsuccess";
    //退出登录
    public static final String LOGIN_OUT = "loginout";

    //完善个人信息完毕
    public static final String PERFECT_INFO_DONE = "perfect_info_done";

    public static final String NOTIFY_FREE_HEALTH_MSG = "notify_free_health_msg";

    //关闭所有登录界面，回到应用界面
    public static final String LINSI_CLEAR_LOGIN_ACTIVITY = "clear_login_activity";
    public static final String LINSI_EXIT_TO_LOGIN = "exit_to_login";
    //图文诊断底部根界面
    public static final String LINSI_TUWEN_DIAGNOSE_MAIN = "tuwen_diagnose_main";
    //修改密码成功
    public static final String RESET_PWD_SUCCESS = "reset_pwd_success";
    //修改个人信息并提交成功
    public static final String CHANGE_USERINFO_SUCCESS = "change_userinfo_success";
    //更新药物详情
    public static final String UPDATE_COM_DRUG = "update_com_drug";
    //刷新问诊列表
    public static final String UPDATE_ADVISE_LIST = "update_advise_list";
    //刷新加入的群列表
    public static final String REFRESH_JOIN_GROUP_LIST = "refresh_join_group_list";

    /**
     * Interface fields without modifiers are still implicitly public, static and final, like the
     * ones declared explicitly above.
     */
    String end_topic = "end_topic";
    /**
     * Has the same value as end_topic, so a receiver filtering on either name gets broadcasts sent
     * under both.
     */
    String end_topic_refesh_tuwenbingli ="end_topic";
    /**
     * The whole string is compared when matching, so this package-style value does not match
     * LINSI_PUSH_OFFLINE.
     */
    String OFFLINE="com.melmerio.m.offline";

    //账户其他地方异地登录
    public static final String LINSI_PUSH_OFFLINE = "push_offline";

    //回到首页
    public static final String BACK_INDEX = "back_first_page";
    //消息通知
    public static final String msg_arrived ="msg_arrived";
    //图文消息广播
    public static final String TUWEN_MSG ="tuwen_msg";
    public static final String new_patient = "new_patient";
    //从健康顾问进入
    public static final String BROADCAST_FROM_HEALTH_ADVISER="broadcast_from_health_adviser";
    /**
     * Receivers must match the value, which is spelled differently from the constant's name.
     */
    public static final String TUWEN_UPDATE_RECEIPE = "tuwen_update_recipe";
    public static final String GUIDE_INDEX = "GUIDE_INDEX";
    public static final String GUIDE_FIND = "GUIDE_FIND";
}
