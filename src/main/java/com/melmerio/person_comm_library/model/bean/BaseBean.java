/*
 * Minimal serializable response with only a code and a message.
 */
package com.melmerio.person_comm_library.model.bean;

import java.io.Serializable;

/**
 * 只带 errcode/errmsg 的返回结果；errcode 为字符串，"0" 表示成功
 */
public class BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The code is text, so test for success with "0".equals(getErrcode()), which returns false
     * rather than throwing when the code is null.
     */
    private String errcode;
    private String errmsg;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
