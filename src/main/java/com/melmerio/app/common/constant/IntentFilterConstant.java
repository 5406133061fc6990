/*
 * String tokens for login, logout, profile-change, offline, info-completion and password-reset
 * events; only OFFLINE uses a dotted, package-style value.
 */
package com.melmerio.app.common.constant;

public interface IntentFilterConstant {
    String LOGIN_OUT = "loginout";
    String LOGIN_SUCCESS = "loginsuccess";
    String CHANGE_USERINFO_SUCCESS = "change_userinfo_success";
    String OFFLINE = "com.melmerio.m.offline";
    //完善资料完成
    String PERFECT_INFO_DONE = "perfect_info_done";

    String RESET_PWD_SUCCESS = "reset_pwd_success";
}
