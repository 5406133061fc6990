/*
 * Holds four strings. The no-argument constructor leaves all four null, and the one-argument
 * constructor sets only tuid, so msgtype, ctime and content stay null until their setters run. A
 * receiver can therefore get an instance that names a tuid but carries no message fields.
 */
package com.melmerio.person_comm_library.model.event;

import java.io.Serializable;

/**
 * 聊天记录变化事件：tuid 为聊天对象，msgtype/ctime/content 为最新一条消息
 */
public class MsgEventChatRefresh implements Serializable {
    private static final long serialVersionUID = 1L;

    private String tuid;
    private String msgtype;
    private String ctime;
    private String content;

    public MsgEventChatRefresh() {
    }

    public MsgEventChatRefresh(String tuid) {
        this.tuid = tuid;
    }

    public String getTuid() {
        return tuid;
    }

    public void setTuid(String tuid) {
        this.tuid = tuid;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
