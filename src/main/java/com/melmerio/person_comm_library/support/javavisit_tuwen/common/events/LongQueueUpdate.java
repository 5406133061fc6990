/*
 * Serializable marker event with no fields; receivers can tell it apart only by its class.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

/**
 * 描述：排队超时事件
 */
public class LongQueueUpdate implements Serializable {
    private static final long serialVersionUID = 1L;

    public LongQueueUpdate() {
        super();
    }
}
