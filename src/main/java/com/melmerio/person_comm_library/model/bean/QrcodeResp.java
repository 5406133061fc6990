/*
 * Holds one URL string, stored and returned unchanged through its getter and setter.
 */
package com.melmerio.person_comm_library.model.bean;

import java.io.Serializable;

public class QrcodeResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
