/*
 * Carries a chat reply's apply id, chat id and message time on top of the fields inherited from
 * ControllerResponse; each value is only stored and read back, with no checks.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;

public class ChatResponse extends ControllerResponse {
    private String applyId;
    /**
     * Both primitive fields start at 0, so a zero chatId or msgTime can also mean the setter never
     * ran.
     */
    private int chatId;
    private long msgTime;

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public int getChatId() {
        return chatId;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
