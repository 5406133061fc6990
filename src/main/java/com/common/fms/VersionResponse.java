/*
 * Extends ControllerResponse with one server version string, which stays null until
 * setServerVersion stores a value.
 */
package com.common.fms;

import framework.server.ControllerResponse;

public class VersionResponse extends ControllerResponse {
	private String serverVersion;

	public void setServerVersion(String serverVersion) {
		this.serverVersion = serverVersion;
	}

	public String getServerVersion() {
		return serverVersion;
	}

}
