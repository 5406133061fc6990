/*
 * Serializable title, url and imageurl strings; imageurl has a getter only, so hand-built
 * instances leave it null.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class YdyAdResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String url;
    private String imageurl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageurl() {
        return imageurl;
    }
}
