package com.melmerio.core.request.socket;

/**
 * 应答头（int ok、boolean 有无错误信息、[UTF 错误信息]），与旧版协议 framework.server 的应答头相同。
 */
public class ControllerResponse extends framework.server.ControllerResponse {
}
