/*
 * Option list response that declares its own int errcode, its errmsg and a list of the parent's
 * MedicalData groups, each read through a getter; no setters are provided.
 */
package com.melmerio.app.common.beans.bean.healthinfo;

import java.util.List;

/**
 * 病史的可选项，按类别分组（MedicalData、Medical 见父类）
 */
public class MedicalDataBean extends com.melmerio.person_comm_library.model.bean.healthinfo.MedicalDataBean {
    private static final long serialVersionUID = 1L;

    private int errcode;
    private String errmsg;
    private List<MedicalData> data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<MedicalData> getData() {
        return data;
    }
}
