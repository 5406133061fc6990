/*
 * A serializable record carrying drawn data as one string, together with the client type that
 * produced it. Both are stored as given, and clientType reads 0 when never set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class DrawHumanBodyBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int clientType;//客户端类型

    private String data;//画好的数据

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getClientType() {
        return this.clientType;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return this.data;
    }
}
