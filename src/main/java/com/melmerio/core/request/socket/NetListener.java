package com.melmerio.core.request.socket;

/**
 * 连接状态监听（成功、失败、断开），与旧版协议的 com.melmerio.net.socket.logic.net.NetListener 相同。
 */
public interface NetListener extends com.melmerio.net.socket.logic.net.NetListener {
}
