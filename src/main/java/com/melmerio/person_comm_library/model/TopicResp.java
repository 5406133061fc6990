/*
 * Serializable holder for a topic title and its list of TagsBean names; HistoryMsgListBean carries
 * one as its topic.
 */
package com.melmerio.person_comm_library.model;

import java.io.Serializable;
import java.util.List;

public class TopicResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private List<TagsBean> tags;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    /**
     * Must itself be Serializable, since serializing a TopicResp also writes each tag in its list.
     */
    public static class TagsBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
