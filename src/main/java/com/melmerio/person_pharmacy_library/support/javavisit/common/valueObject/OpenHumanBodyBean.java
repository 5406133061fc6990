/*
 * Holds one int client type. Any value is stored, and an unset one reads 0, not the 1 named on the
 * field.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * 打开人体
 */
public class OpenHumanBodyBean implements Serializable {

    private static final long serialVersionUID = 1L;

    //客户终端类型 (1 普通)
    private int clientType;

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getClientType() {
        return clientType;
    }
}
