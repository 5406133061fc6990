package com.melmerio.person_pharmacy_library.support.javavisit.common.controller.common;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 通用Response
 *
 */
public class CommonResponse extends ControllerResponse {
}
