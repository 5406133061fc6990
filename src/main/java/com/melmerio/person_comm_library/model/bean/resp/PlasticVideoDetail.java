/*
 * Holds the detail of one video entry: title, web and image URLs, an add time, a summary, an info
 * text and a size, all as strings.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class PlasticVideoDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    /**
     * web_url and img_url have getters but no setters, so they keep whatever value was put into
     * the fields some other way and stay null on an instance built by hand.
     */
    private String web_url;
    private String img_url;
    private String add_time;
    private String summary;
    private String info;
    private String size;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWeb_url() {
        return web_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
