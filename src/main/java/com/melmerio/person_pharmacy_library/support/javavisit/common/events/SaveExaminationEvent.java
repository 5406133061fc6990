/*
 * A serializable event with no fields, so only its type carries meaning.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class SaveExaminationEvent implements Serializable
{
	private static final long serialVersionUID = 1L;
}
