/*
 * Field-free serializable object; an instance holds no data beyond its type.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class DoctorDisconnectionUpdate implements Serializable {
    private static final long serialVersionUID = 1L;
}
