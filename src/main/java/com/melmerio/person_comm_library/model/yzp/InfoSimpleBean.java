/*
 * Pairs an id string with an int follow value in a serializable object with plain accessors;
 * follow defaults to 0 when never set.
 */
package com.melmerio.person_comm_library.model.yzp;

import java.io.Serializable;

public class InfoSimpleBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private int follow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }
}
