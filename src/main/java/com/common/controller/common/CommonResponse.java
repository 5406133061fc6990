/*
 * Adds nothing to ControllerResponse except a public no-argument constructor.
 */
package com.common.controller.common;

import framework.server.ControllerResponse;

/**
 * 返回默认类
 */
public class CommonResponse extends ControllerResponse{
	
	public CommonResponse() {
	}
}
