/*
 * Serializable class with no fields of its own beyond the version id.
 */
package com.melmerio.person_comm_library.model.bean;

import java.io.Serializable;

public class AboutBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
