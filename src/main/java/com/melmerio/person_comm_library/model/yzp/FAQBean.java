/*
 * Holds one question's title and content as read-only strings. There are no setters, so both stay
 * null unless filled reflectively, as deserialization does.
 */
package com.melmerio.person_comm_library.model.yzp;

import java.io.Serializable;

public class FAQBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String qtitle;
    private String qcontent;

    public String getQtitle() {
        return qtitle;
    }

    public String getQcontent() {
        return qcontent;
    }
}
