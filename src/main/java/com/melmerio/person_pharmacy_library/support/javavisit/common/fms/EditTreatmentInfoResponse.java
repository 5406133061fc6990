/*
 * ControllerResponse subclass that declares no fields or methods of its own.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

public class EditTreatmentInfoResponse extends ControllerResponse {
}
