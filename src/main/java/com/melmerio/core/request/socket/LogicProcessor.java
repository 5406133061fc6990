package com.melmerio.core.request.socket;

/**
 * FrameworkWindow 每帧调用的逻辑，与旧版协议的 framework.server.LogicProcessor 相同。
 */
public interface LogicProcessor extends framework.server.LogicProcessor {
}
