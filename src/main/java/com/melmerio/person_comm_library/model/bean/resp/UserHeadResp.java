/*
 * Serializable pair of a name and a link string, both null until their setters run; nothing here
 * checks the link's form.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class UserHeadResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
