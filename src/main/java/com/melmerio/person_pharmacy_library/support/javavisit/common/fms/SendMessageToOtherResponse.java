package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 处理发送消息请求返回类
 */
public class SendMessageToOtherResponse extends ControllerResponse {
}
