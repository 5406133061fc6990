package com.melmerio.app.common.constant;

/**
 * 各个接口的错误码
 */
public interface ErrorCode {
    /**
     * Codes are strings, so compare them with equals, not as numbers.
     */
    String OK = "0"; //成功
    String LOGIN_TIME_OUT = "401017";//Session 超时，请重新登录
}
