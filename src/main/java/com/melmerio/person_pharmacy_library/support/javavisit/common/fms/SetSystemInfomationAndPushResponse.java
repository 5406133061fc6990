package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 设置系统信息并推送请求返回类
 */

public class SetSystemInfomationAndPushResponse extends ControllerResponse {

}
