/*
 * Holds one video list entry with an id, a title, a summary, an image URL, long_time and add_time,
 * all kept as strings.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class PlasticVideoResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String summary;
    /**
     * imageurl and long_time have getters only, so they stay null on an instance built with new
     * and setters.
     */
    private String imageurl;
    /**
     * long_time is stored as text, and this class enforces no unit or format for it.
     */
    private String long_time;
    private String add_time;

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

    public String getImageurl() {
        return imageurl;
    }

    public String getLong_time() {
        return long_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
