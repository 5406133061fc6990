/*
 * A ControllerResponse reply that carries the server's version string; the value is null until
 * setServerVersion is called, and its format is never checked.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

public class VersionResponse extends ControllerResponse {

    private String serverVersion;

    public VersionResponse() {
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public String getServerVersion() {
        return this.serverVersion;
    }
}
