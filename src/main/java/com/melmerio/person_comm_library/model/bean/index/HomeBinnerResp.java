/*
 * Holds title, url, url_type, imageurl and data strings, with setters only for title, url and
 * data.
 */
package com.melmerio.person_comm_library.model.bean.index;

import java.io.Serializable;

public class HomeBinnerResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String url;
    /**
     * url_type and imageurl have no setter, so they stay null on an instance built in code until
     * reflection or deserialization fills them.
     */
    private String url_type;
    private String imageurl;
    private String data;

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

    public String getUrl_type() {
        return url_type;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
