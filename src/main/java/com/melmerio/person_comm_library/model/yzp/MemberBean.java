/*
 * Declares a serializable type with a fixed serialVersionUID and no fields or methods of its own.
 */
package com.melmerio.person_comm_library.model.yzp;

import java.io.Serializable;

public class MemberBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
