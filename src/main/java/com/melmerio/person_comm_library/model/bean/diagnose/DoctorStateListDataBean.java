/*
 * Holds a name and a description string for one state list entry; both are stored and returned
 * unchanged, are null until set, and have no other logic.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

import java.io.Serializable;

public class DoctorStateListDataBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
