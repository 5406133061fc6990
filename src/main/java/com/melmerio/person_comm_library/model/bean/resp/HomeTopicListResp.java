/*
 * Holds one topic list entry made of a name, an icon, a link and share text, all strings.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class HomeTopicListResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String icon;
    private String link;
    /**
     * share_content has a getter but no setter, so only the other three fields can be set through
     * this class's methods.
     */
    private String share_content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getShare_content() {
        return share_content;
    }
}
