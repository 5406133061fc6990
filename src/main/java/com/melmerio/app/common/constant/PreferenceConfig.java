/*
 * String keys for locally stored preferences and the user cache, plus the name of the user store.
 * Most values are the constant's name in lowercase with a key_ prefix.
 */
package com.melmerio.app.common.constant;

public interface PreferenceConfig {
    //数据库
    String DB_USER = "user";
    //首次更新
    String KEY_FIRST_UPDATE = "key_first_update";

    //搜索栏
    String KEY_HEAD_VIEW = "key_head_view";

    //点击健康助手
    String KEY_ON_ADVISE_CLICK = "key_on_advise_click";

    //是否登录过
    String KEY_IS_LOGIN = "key_is_login";

    //是否可以修改用户名
    String KEY_CAN_CHANGE_USER_NAME = "key_can_change_user_name";

    //用户信息是否修改过
    String KEY_USER_INFO_CHANGE = "key_user_info_change";

    //用户访问令牌
    String KEY_ACCESS_TOKEN = "key_access_token";

    //地图选择
    String KEY_CHOOSE_MAP = "key_choose_map";
    /**
     * Unlike the keys, BDMAP and GDMAP carry no key_ prefix; they are the two map options listed
     * with KEY_CHOOSE_MAP.
     */
    String BDMAP = "bdmap";
    String GDMAP = "gdmap";

    //用户缓存
    String KEY_USERNAME = "key_user_name";
    String KEY_REMEMBER_LOGIN_NAME = "key_remember_login_name";
    String KEY_REMMEBER_PASSWORD = "key_remember_password";
    String KEY_USEID = "key_user_id";
    String KEY_USER_PHONE = "key_user_phone";
    String KEY_ICON_URL = "key_icon_url";
    String KEY_REAL_NAME = "key_real_name";
    String KEY_SEX = "key_sex";
    String KEY_PROVINCE = "key_province";

    String KEY_FORCE_UPDATE = "key_force_update";
    /*更新*/
    String KEY_NEW_VERSION = "key_new_version";

}
