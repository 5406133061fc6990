/*
 * Generic envelope pairing an int error code and a message with a payload of type T. The fields
 * are public and also reachable through plain getters and setters with no checks. Serializing an
 * instance works only if a non-null payload is itself serializable.
 */
package com.melmerio.person_comm_library.model.bean.ticket;

import java.io.Serializable;

public class BaseBean<T> implements Serializable {
    public int errcode;
    public String errmsg;
    public T data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
