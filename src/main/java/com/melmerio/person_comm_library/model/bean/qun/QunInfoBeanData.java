/*
 * Holds title and ctime strings, each with a getter and setter; both start null, and nothing
 * checks what is stored.
 */
package com.melmerio.person_comm_library.model.bean.qun;

import java.io.Serializable;

public class QunInfoBeanData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String ctime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
