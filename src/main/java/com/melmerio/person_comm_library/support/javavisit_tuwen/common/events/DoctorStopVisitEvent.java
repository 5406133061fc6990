/*
 * Field-free serializable object; only its class conveys anything.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class DoctorStopVisitEvent implements Serializable {
    private static final long serialVersionUID = 1L;

}
