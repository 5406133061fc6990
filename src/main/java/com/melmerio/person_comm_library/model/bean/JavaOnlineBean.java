/*
 * Wraps two int values, ok and data, both 0 by default, and only data has a setter. For ok=1 and
 * data=0, toString yields "JavaOnlineBean{ok=1, data=0}".
 */
package com.melmerio.person_comm_library.model.bean;

import java.io.Serializable;

public class JavaOnlineBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int ok;
    private int data;

    public int getOk() {
        return ok;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "JavaOnlineBean{ok=" + ok + ", data=" + data + "}";
    }
}
