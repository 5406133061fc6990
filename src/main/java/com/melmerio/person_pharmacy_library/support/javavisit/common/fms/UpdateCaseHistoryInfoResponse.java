package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 修改病例信息
 */


public class UpdateCaseHistoryInfoResponse extends ControllerResponse {
}
