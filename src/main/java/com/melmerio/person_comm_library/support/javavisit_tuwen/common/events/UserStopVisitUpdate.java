/*
 * Field-less serializable marker event; the explicit no-argument constructor only calls super().
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

/**
 * 描述：主动结束事件
 */
public class UserStopVisitUpdate implements Serializable {
    private static final long serialVersionUID = 1L;

    public UserStopVisitUpdate() {
        super();
    }
}
