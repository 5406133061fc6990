/*
 * Declares no fields, so the request carries nothing beyond its type.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * 用户离开即时问诊
 */
public class InterpreUserLeaveRoomsBean implements Serializable
{
	private static final long serialVersionUID = 1L;
	
}
