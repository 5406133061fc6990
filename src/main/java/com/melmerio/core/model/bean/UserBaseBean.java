/*
 * Serializable response header. When a response leaves errcode and errmsg unset, they read as 0
 * and null, so a missing errcode looks like success.
 */
package com.melmerio.core.model.bean;

import java.io.Serializable;

/**
 * 接口返回的基础结构：errcode 为 0 表示成功，errmsg 为错误信息
 */
public class UserBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
