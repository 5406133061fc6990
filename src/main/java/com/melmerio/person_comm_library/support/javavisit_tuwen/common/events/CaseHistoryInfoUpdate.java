/*
 * Pairs one text value with an integer code in a serializable object; the code is stored as given
 * and never checked here.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class CaseHistoryInfoUpdate implements Serializable {
    private static final long serialVersionUID = 1L;

    private String info;
    /**
     * Reads 0 when never set, so an explicit 0 cannot be told apart from an unset code.
     */
    private int infoType;

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public int getInfoType() {
        return infoType;
    }
}
