/*
 * Pairs an integer type with a title string, plus a second integer doc_tyoe, and can be built
 * either empty or with the first two values.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class HomeTitleTypeResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private int type;
    private String title_name;
    private int doc_tyoe;

    public HomeTitleTypeResp() {
    }

    /**
     * Sets type and title_name only, so doc_tyoe stays 0 until setDoc_tyoe is called.
     */
    public HomeTitleTypeResp(int type, String title_name) {
        this.type = type;
        this.title_name = title_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle_name() {
        return title_name;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    public int getDoc_tyoe() {
        return doc_tyoe;
    }

    public void setDoc_tyoe(int doc_tyoe) {
        this.doc_tyoe = doc_tyoe;
    }
}
