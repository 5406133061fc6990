/*
 * Carries one url string, null until setUrl runs, read through getUrl.
 */
package com.melmerio.person_comm_library.model.event;

public class RefreshHeadIconEvent {

    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
