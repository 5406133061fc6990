package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.common;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 通用返回结果类
 */
public class CommonResponse extends ControllerResponse{
	
}
