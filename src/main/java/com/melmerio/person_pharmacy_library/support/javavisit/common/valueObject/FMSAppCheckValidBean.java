/*
 * A serializable pair of an access token and a version string. Both are stored as given and stay
 * null until set, and nothing here checks or compares them.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class FMSAppCheckValidBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String accessToken;
    private String version;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return this.version;
    }
}
