/*
 * Holds one talk entry: id, title, summary, image, link URL and type, each a String that passes
 * through its accessors unchanged.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class HomeTalkResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String summary;
    private String img;
    /**
     * link_url is the only field without a setter, so code that constructs this bean directly
     * cannot give it a value.
     */
    private String link_url;
    /**
     * type is text, not a number, so checks on it are string comparisons.
     */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
