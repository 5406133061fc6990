package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 保存检验检测请求返回类
 */
public class SaveExaminationResponse extends ControllerResponse {
}
