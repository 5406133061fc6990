/*
 * Read-only record of six text fields with getters only, so values can arrive only through
 * reflection or Java deserialization, and a plain new instance returns null from every getter.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.io.Serializable;

public class HealthinfoCollectBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String summary;
    private String cover;
    private String link;
    private String topics_id;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getCover() {
        return cover;
    }

    public String getLink() {
        return link;
    }

    public String getTopics_id() {
        return topics_id;
    }
}
