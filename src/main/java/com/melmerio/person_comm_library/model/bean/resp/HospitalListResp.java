/*
 * Holds one hospital list entry with name, icon, address and link strings, each with a getter and
 * a setter and no other behaviour.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class HospitalListResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String icon;
    /**
     * address is stored as one string, not split into parts and not validated.
     */
    private String address;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
