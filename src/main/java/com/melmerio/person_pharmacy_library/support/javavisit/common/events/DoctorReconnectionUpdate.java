/*
 * A serializable marker event with no fields, so its class alone conveys the signal.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

/**
 * 重连接回来
 *
 */
public class DoctorReconnectionUpdate implements Serializable {
	private static final long serialVersionUID = 1L;
}
