/*
 * Holds one health article entry as plain values: an id and a name for its topic, plus title,
 * summary, cover and link strings, with no logic linking them.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class HealthInfoResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * topics_id and topics_name have getters but no setters, so code that builds this object by
     * hand cannot fill them, and they stay null unless set some other way.
     */
    private String topics_id;
    private String title;
    private String summary;
    private String cover;
    private String topics_name;
    private String link;

    public String getTopics_id() {
        return topics_id;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTopics_name() {
        return topics_name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
