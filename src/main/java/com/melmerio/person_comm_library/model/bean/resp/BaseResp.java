/*
 * Carries an integer error code and a message string as public fields with matching accessors;
 * subclasses inherit both fields and the Serializable marker.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

/**
 * Description:基础数据请求json
 */
public class BaseResp implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;
    public int errcode;
    public String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int code) {
        errcode = code;
    }

    public void setErrmsg(String msg) {
        errmsg = msg;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
