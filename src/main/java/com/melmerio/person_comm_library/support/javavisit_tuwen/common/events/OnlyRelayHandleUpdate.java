/*
 * Serializable event pairing a text context with an integer handle type; both are plain mutable
 * fields with no checks.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

/**
 * 描述：列表通知事件
 */
public class OnlyRelayHandleUpdate implements Serializable {
    private static final long serialVersionUID = 1L;
    private String context;
    /**
     * A primitive int, so it reads 0 when never set, and an explicit 0 cannot be told apart from
     * an unset type.
     */
    private int handleType;//类型

    public void setContext(String context) {
        this.context = context;
    }

    public String getContext() {
        return context;
    }

    public void setHandleType(int handleType) {
        this.handleType = handleType;
    }

    public int getHandleType() {
        return handleType;
    }
}
