/*
 * Holds a single ctime string with a getter and setter in a serializable object; the value is
 * neither parsed nor checked.
 */
package com.melmerio.person_comm_library.model.yzp;

import java.io.Serializable;

public class MsgHealthBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String ctime;

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
