package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 停止接诊
 */
public class TrueStopVisitResponse extends ControllerResponse {
}
