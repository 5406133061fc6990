package com.melmerio.core.request.socket;

/**
 * 消息泵线程：每 40 ms 调用一次 LogicProcessor，与旧版协议的 framework.server.FrameworkWindow 相同。
 */
public class FrameworkWindow extends framework.server.FrameworkWindow {

	public FrameworkWindow(LogicProcessor logic) {
		super(logic);
	}
}
