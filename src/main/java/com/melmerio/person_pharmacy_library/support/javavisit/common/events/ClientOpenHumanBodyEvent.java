package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

/**
 * 查看人体图通知
 *
 */
public class ClientOpenHumanBodyEvent implements Serializable {
    private static final long serialVersionUID = 1L;


    /**
     * 客户端类型,医院1,APP 2
     */
    private String clientType;


    /**
     * @param clientType the clientType to set
     */
    public void setClientType(String clientType) {
        // Takes the type as a String, so numeric client types must be turned into "1" or "2"
        // before they are set.
        this.clientType = clientType;
    }

    /**
     * @return the clientType
     */
    public String getClientType() {
        return clientType;
    }
}
