/*
 * Holds an id with a getter and setter, and a disease_name with only a getter, so disease_name
 * stays null unless reflection or deserialization fills it.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.io.Serializable;

public class ILLResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String disease_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisease_name() {
        return disease_name;
    }
}
