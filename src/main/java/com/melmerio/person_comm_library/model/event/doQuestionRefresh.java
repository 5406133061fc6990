/*
 * Has no fields or methods, so only its class distinguishes it.
 */
package com.melmerio.person_comm_library.model.event;

public class doQuestionRefresh {
}
