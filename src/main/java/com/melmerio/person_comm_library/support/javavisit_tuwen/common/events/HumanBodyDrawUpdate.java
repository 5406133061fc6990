/*
 * Pairs an integer client code with drawing data text in a serializable object.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class HumanBodyDrawUpdate implements Serializable {

    private static final long serialVersionUID = 1L;
    private int clientType;
    /**
     * Opaque string: this class stores it without parsing it or limiting its size.
     */
    private String drawData;

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getClientType() {
        return clientType;
    }

    public void setDrawData(String drawData) {
        this.drawData = drawData;
    }

    public String getDrawData() {
        return drawData;
    }


}
