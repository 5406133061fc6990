/*
 * Serializable common part of push message beans. Only pid has a setter, so puid and sysType keep
 * whatever value the object was built or deserialized with.
 */
package com.melmerio.core.model.bean;

import java.io.Serializable;

/**
 * 推送消息的公共部分：puid 接收人（"0" 为全部），pid 消息编号，sysType 消息类型
 */
public class BaseHistoryMsgListResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String puid;
    private String pid;
    private SysType sysType;

    public String getPuid() {
        return puid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public SysType getSysType() {
        return sysType;
    }
}
