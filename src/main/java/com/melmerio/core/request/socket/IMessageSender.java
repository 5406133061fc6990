package com.melmerio.core.request.socket;

/**
 * 发送一条已编码的报文，与旧版协议的 framework.server.IMessageSender 相同。
 */
public interface IMessageSender extends framework.server.IMessageSender {
}
