/*
 * Carries no data: an instance conveys nothing beyond its own type.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class AskToApplyGCUpdate implements Serializable {
    private static final long serialVersionUID = 1L;

}
