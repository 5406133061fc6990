/*
 * Declares no fields besides a fixed serialVersionUID, so an instance carries no data and
 * serializes as its class alone.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class ApplyGCFormBean implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

}
