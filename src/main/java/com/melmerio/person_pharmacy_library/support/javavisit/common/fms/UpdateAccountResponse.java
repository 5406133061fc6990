package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 更新账号信息
 */

public class UpdateAccountResponse extends ControllerResponse {
}
