/*
 * Holds a FROM key name plus origin constants, each string name placed beside an int code. The
 * codes run 1 to 9 with no repeats, so any two origins stay distinguishable; the two final codes
 * have no matching string name.
 */
package com.melmerio.app.common.constant;

public interface FromConstant {
    String FROM = "from";


    String FROM_INDEX = "from_index";
    int FROM_INDEX_VALUE = 1;

    String FROM_REGISTER = "from_register";
    int FROM_REGISTER_VALUE = 2;

    String FROM_PHARMARCY_LIST = "from_pharmarcy_list";
    int FROM_PHARMARCY_VALUE = 3;

    String FROM_ABOUT_HOSPITAL_INTRODUCTION = "from_about_hospital_introduction";
    int FROM_ABOUT_HOSPITAL_INTRODUCTION_VALUE = 4;

    String FROM_ABOUT_HOSPITAL_PROTOCOL = "from_about_hospital_protocol";
    int FROM_ABOUT_HOSPITAL_PROTOCOL_VALUE = 5;

    String FROM_RESET_PASSWORD = "from_reset_password";
    int FROM_RESET_PASSWORD_VALUE = 6;

    String FROM_SETTING_FIND_NEW_PASSWORD = "from_setting_find_new_password";
    int FROM_SETTING_FIND_NEW_PASSWORD_VALUE = 7;

    int FROM_GUWEN_VALUE = 8;
    int FROM_GUWEN_MSGVALUE = 9;
}
