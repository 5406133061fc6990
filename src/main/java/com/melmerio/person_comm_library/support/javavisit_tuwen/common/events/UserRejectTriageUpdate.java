/*
 * Serializable marker event with no fields; its type alone carries the meaning.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

/**
 * 描述：拒绝接诊事件
 */
public class UserRejectTriageUpdate implements Serializable {
    private static final long serialVersionUID = 1L;

    public UserRejectTriageUpdate() {
        super();
    }
}
