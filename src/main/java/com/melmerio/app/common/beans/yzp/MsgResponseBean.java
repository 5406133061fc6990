package com.melmerio.app.common.beans.yzp;

/**
 * 发送消息的结果：会话见父类，这里另有服务器给这条消息的 id
 */
public class MsgResponseBean extends com.melmerio.person_comm_library.model.yzp.MsgResponseBean {
    private static final long serialVersionUID = 1L;

    private String id;

    public String getId() {
        return id;
    }
}
