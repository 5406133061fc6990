/*
 * Serializable event with no fields; its type alone carries the message.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

/**
 * 赤脚医生提交审方
 *
 */
public class ADSubmitAuditEvent implements Serializable
{
	/**
	 * Fixed at 1 so the serialized form keeps the same version id.
	 */
	private static final long serialVersionUID = 1L;
}
