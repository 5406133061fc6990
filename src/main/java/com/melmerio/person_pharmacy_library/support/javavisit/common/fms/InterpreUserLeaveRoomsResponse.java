package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 用户离开房间请求返回类
 */

public class InterpreUserLeaveRoomsResponse extends ControllerResponse {
}
