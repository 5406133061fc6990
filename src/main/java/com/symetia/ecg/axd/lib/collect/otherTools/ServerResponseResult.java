/*
 * Receives the server's permission reply as a success flag and its description, and returns a
 * boolean.
 */
package com.symetia.ecg.axd.lib.collect.otherTools;

/**
 * 服务器权限请求结果回调.
 */
public interface ServerResponseResult {
    boolean responseResult(boolean result, String resultDesc);
}
