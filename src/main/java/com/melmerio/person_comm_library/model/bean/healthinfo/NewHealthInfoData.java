package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.io.Serializable;

/**
 * Flat record of a tag id, an integer item id, a title and a check flag, each with a getter and
 * setter.
 */
public class NewHealthInfoData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String tag_id;
    /**
     * Primitive fields: an unset item_id reads 0 and an unset check reads false, never null.
     */
    private int item_id;
    private String title;
    private boolean check;

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
