/*
 * Adds a generic payload to the inherited error code and message; its error accessors act on those
 * same inherited fields exactly as the parent's do.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

/**
 * Description:基础数据请求json
 */
public class BaseTResp<T> extends BaseResp implements Serializable {

    private static final long serialVersionUID = 5213230387175987834L;
    /**
     * Null until assigned; T is unbounded, so after erasure the field can hold any object.
     */
    public T data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int code) {
        errcode = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setErrmsg(String msg) {
        errmsg = msg;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
