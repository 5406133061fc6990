/*
 * Field-free serializable object; an instance signals nothing beyond its class.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class AskToModifyUserInfoUpdate implements Serializable {
    private static final long serialVersionUID = 1L;

}
