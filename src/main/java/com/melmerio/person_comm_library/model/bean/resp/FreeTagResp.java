/*
 * Pairs an int id with a name, with constructors for an empty or a filled instance.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class FreeTagResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;

    public FreeTagResp() {
    }

    public FreeTagResp(int id, String name) {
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

    /**
     * Anything that renders this object via toString shows just the name, e.g. new FreeTagResp(3,
     * "Diet") prints Diet; a null name returns null.
     */
    @Override
    public String toString() {
        return name;
    }
}
