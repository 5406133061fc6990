/*
 * A serializable pair of an apply ID string and a ChatMsgBean, both null until their setters run.
 */
package com.melmerio.person_comm_library.model.event;

import com.melmerio.person_comm_library.model.valueObject.ChatMsgBean;

import java.io.Serializable;

public class ReceiveChatMsgEvent implements Serializable {

    /**
     * Fixed at 1, so the version check on deserialization does not change with the class shape.
     * Serializing also needs a non-null ChatMsgBean to be serializable.
     */
    private static final long serialVersionUID = 1L;
    private String applyId; // 申请单ID
    private ChatMsgBean chatMsg; // 最新聊天信息

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setChatMsg(ChatMsgBean chatMsg) {
        this.chatMsg = chatMsg;
    }

    public ChatMsgBean getChatMsg() {
        return chatMsg;
    }
}
