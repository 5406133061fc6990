/*
 * Stateless serializable type: apart from its version id it declares no fields.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class TestJsAskEvent implements Serializable {
	private static final long serialVersionUID = 1L;
}
