/*
 * Serializable type with no fields or methods beyond its fixed serial version.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/**
 * 医生掉线后重连需要的信息
 */

public class DoctorReconnectionUpdate implements Serializable {
    private static final long serialVersionUID = 1L;

}
