/*
 * Pairs an int id and a name with a select flag, each with a getter and setter.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.io.Serializable;

public class WeekBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private boolean select;

    public WeekBean() {
    }

    /**
     * Sets only id and name, so select starts false; the no-argument constructor also leaves
     * select false, with id 0 and name null.
     */
    public WeekBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
