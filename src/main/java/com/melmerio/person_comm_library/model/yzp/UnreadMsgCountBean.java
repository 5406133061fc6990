/*
 * Holds an int data value and an imageurl string. imageurl has a getter but no setter, so outside
 * code can read it but not assign it.
 */
package com.melmerio.person_comm_library.model.yzp;

import java.io.Serializable;

public class UnreadMsgCountBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String imageurl;
    private int data;

    public String getImageurl() {
        return imageurl;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
