/*
 * Pharmacy list response that declares its own errcode, errmsg and data fields on top of the
 * shared PharmacyBean; data holds the parent's nested Pharmacy type.
 */
package com.melmerio.app.common.beans.bean.find;

import java.util.List;

/**
 * 附近药店列表（每个药店 Pharmacy 见父类）
 */
public class PharmacyBean extends com.melmerio.person_comm_library.model.bean.find.PharmacyBean {
    private static final long serialVersionUID = 1L;

    private int errcode;
    private String errmsg;
    private List<Pharmacy> data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<Pharmacy> getData() {
        return data;
    }
}
