package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 打开人体图请求返回类
 */

public class OpenHumanBodyResponse extends ControllerResponse {
}
