/*
 * Declares no fields, so an instance carries no data beyond its type.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class IsAllowLeaveBean implements Serializable
{
	private static final long serialVersionUID = 1L;

}
