package com.melmerio.person_comm_library.model.yzp;

import java.io.Serializable;

public class ProvinceBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
