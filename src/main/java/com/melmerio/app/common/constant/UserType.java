/*
 * User-type codes kept as strings; only the default user type is defined.
 */
package com.melmerio.app.common.constant;

public interface UserType {
    //默认&用户登录
    String USER = "0";
}
