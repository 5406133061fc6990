/*
 * Describes one message category with an integer message type, an unread count and a nested
 * MsgData that holds the message content and ctime strings.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class MsgDataResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private int msgType;
    /**
     * unread_num is a primitive int, so an unset count reads 0, never null.
     */
    private int unread_num;
    /**
     * msg_data has no setter and stays null until it is filled some other way, so check it before
     * calling its getters.
     */
    private MsgData msg_data;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

    public MsgData getMsg_data() {
        return msg_data;
    }

    public static class MsgData implements Serializable {
        private String content;
        private String ctime;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
