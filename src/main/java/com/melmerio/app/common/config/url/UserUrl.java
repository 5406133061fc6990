/*
 * Relative paths for account actions: login, registration, existence checks, verification codes,
 * password reset, name and phone changes, version check, feedback and hospital pages.
 */
package com.melmerio.app.common.config.url;

/**
 * 用户管理
 *
 */
public interface UserUrl {
    String login = "index.php/user/login";
    String register = "index.php/user/register_user";
    String exist = "index.php?/user/appregister/exist";
    String update_user = "index.php?/user/appregister/update_user";
    String send = "index.php/user/get_mobile_vcode";
    String getVerifyCodeImage = "index.php?/appverfyCode/captcha";
    String findPassword = "index.php/user/set_pwd_by_mobile";
    String edit_username = "index.php/user/change_username";
    String reset_phone = "index.php/user/change_mobile";//更换手机
    String check_version = "index.php?/appindex/check_version";//更新
    String suggestion = "index.php/appcenter/feedback";//意见反馈
    /**
     * Begins with a slash and names a static HTML page; hospital_introduction below has no leading
     * slash, so the two join a base differently.
     */
    String hospital_service = "/about/service.html"; // 医院服务网址
    String hospital_introduction = "about/introduction.html"; // 医院介绍
    String service = "index.php?/contract/service"; //签约服务介绍和广告
}
