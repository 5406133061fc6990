/*
 * Carries the server version string in a ControllerResponse; the value is stored and returned as
 * given and is null until set.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;

public class VersionResponse extends ControllerResponse {
    private String serverVersion;

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public String getServerVersion() {
        return serverVersion;
    }
}
