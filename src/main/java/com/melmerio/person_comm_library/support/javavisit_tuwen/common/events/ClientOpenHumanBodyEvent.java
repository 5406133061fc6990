/*
 * Carries one integer client code in a serializable object.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class ClientOpenHumanBodyEvent implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Defaults to 0 and is stored without validation.
     */
    private int clientType;

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getClientType() {
        return clientType;
    }


}
