/*
 * Holds title, notice_content and mtime; only title has a setter, so the other two stay null
 * unless reflection or deserialization fills them.
 */
package com.melmerio.person_comm_library.model.bean.qun;

import java.io.Serializable;

public class QunGongGaoBeanData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String notice_content;
    private String mtime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotice_content() {
        return notice_content;
    }

    public String getMtime() {
        return mtime;
    }
}
