/*
 * ControllerResponse subclass that adds no fields or behaviour of its own.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

public class AskPhoneCaptchaResponse extends ControllerResponse{
}
