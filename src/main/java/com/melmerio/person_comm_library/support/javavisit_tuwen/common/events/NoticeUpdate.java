/*
 * Serializable event wrapping one notice string; the setter accepts any value, including null or
 * empty, and the getter returns it unchanged.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

/**
 * 描述：提醒
 */
public class NoticeUpdate implements Serializable {
    private static final long serialVersionUID = 1L;
    private String noticeString;

    public void setNoticeString(String noticeString) {
        this.noticeString = noticeString;
    }

    public String getNoticeString() {
        return noticeString;
    }
}
