package com.melmerio.core.event;

/**
 * EventBus 事件：连接视频问诊服务器超时（VideoNet 发出，LineUpActivity 接收）。
 */
public class SocketConnectTimeoutEvent {
}
