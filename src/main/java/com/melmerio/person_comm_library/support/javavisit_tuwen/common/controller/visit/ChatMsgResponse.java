/*
 * A paged response extending ControllerResponse with an array of ChatMsgBean plus current and
 * total page numbers, each with a plain getter and setter.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.ChatMsgBean;
import java.io.Serializable;

public class ChatMsgResponse extends ControllerResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	private ChatMsgBean[] msgs;
	private int totalPage;
	private int curPage;

	/**
	 * Returns the stored array itself, so changes to its elements show up in this response.
	 */
	public ChatMsgBean[] getMsgs() {
		return msgs;
	}

	public void setMsgs(ChatMsgBean[] msgs) {
		this.msgs = msgs;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public int getCurPage() {
		return curPage;
	}

	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}
}
