/*
 * Wraps one URL string behind a plain getter and setter.
 */
package com.melmerio.person_comm_library.model.bean.resp;

public class CommUrlResp {

    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
