/*
 * A medication reminder made up of an id, an on/off state, a title, a note and a
 * RemindContentBean, all read through getters only. It is Serializable with version 1, so it can
 * be serialized as a whole.
 */
package com.melmerio.app.common.beans.bean.remind;

import java.io.Serializable;

/**
 * 一条用药提醒：state 为 1 表示开启
 */
public class RemindData implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private int state;
    private String title;
    private String note;
    private RemindContentBean content;

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    public RemindContentBean getContent() {
        return content;
    }
}
