/*
 * Holds a type name and an integer yiBao code in a serializable object.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class DoctorChangeYiBaoUpdate implements Serializable {
    private static final long serialVersionUID = 1L;

    private String typeName;
    /**
     * Stored as given without checks; defaults to 0 when never set.
     */
    private int yiBao;

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setYiBao(int yiBao) {
        this.yiBao = yiBao;
    }

    public int getYiBao() {
        return yiBao;
    }
}
