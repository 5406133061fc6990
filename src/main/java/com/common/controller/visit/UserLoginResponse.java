/*
 * Response carrying one int wait count, which reads 0 if setWaitNum is never called.
 */
package com.common.controller.visit;

import framework.server.ControllerResponse;

public class UserLoginResponse extends ControllerResponse{

	private int waitNum;

	public void setWaitNum(int waitNum) {
		this.waitNum = waitNum;
	}

	public int getWaitNum() {
		return waitNum;
	}
	
}
