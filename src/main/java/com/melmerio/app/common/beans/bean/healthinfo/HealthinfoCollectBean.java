/*
 * Extends the shared collected-item bean with time, topic_title and tag, all Strings with getters
 * only. time is not parsed here, so callers convert the seconds themselves.
 */
package com.melmerio.app.common.beans.bean.healthinfo;

/**
 * 收藏的一条健康资讯：标题、摘要、封面等见父类；这里另有收藏时间 time（秒）、专题标题 topic_title 和标签 tag
 */
public class HealthinfoCollectBean extends com.melmerio.person_comm_library.model.bean.healthinfo.HealthinfoCollectBean {
    private static final long serialVersionUID = 1L;

    private String time;
    private String topic_title;
    private String tag;

    public String getTime() {
        return time;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public String getTag() {
        return tag;
    }
}
