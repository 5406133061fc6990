/*
 * Holds one item with a tag id, a title, a recommend text and an int follow value, set and read
 * through plain accessors with no checks.
 */
package com.melmerio.app.common.beans.bean.healthinfo;

public class NewHealthInfoData {
    private String tag_id;
    private String title;
    private String recommend;
    /**
     * An int, so it reads 0 until setFollow is called, while the text fields read null.
     */
    private int follow;

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getFollow() {
        return follow;
    }
}
