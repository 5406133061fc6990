/*
 * Describes an adviser entry: adviser and topic ids, a name, an image string, an unread value kept
 * as a string, and a fromRegister flag. Every field but adviser_id has a setter, so adviser_id can
 * only be filled reflectively, for example when the object is deserialized.
 */
package com.melmerio.person_comm_library.model.yzp;

import java.io.Serializable;

public class GuwenBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String adviser_id;
    private String topic_id;
    private String name;
    private String image;
    private String unread;
    /**
     * Defaults to false when never set.
     */
    private boolean fromRegister;

    public String getAdviser_id() {
        return adviser_id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public boolean isFromRegister() {
        return fromRegister;
    }

    public void setFromRegister(boolean fromRegister) {
        this.fromRegister = fromRegister;
    }
}
