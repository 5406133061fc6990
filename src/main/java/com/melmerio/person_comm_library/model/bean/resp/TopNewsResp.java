/*
 * Holds one headline as a title and a link string, each stored and returned exactly as given, with
 * no checks.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class TopNewsResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
