/*
 * ControllerResponse subclass with an empty body, adding nothing to its parent.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

public class CheckPhoneCaptchaResponse extends ControllerResponse {
}
