/*
 * Holds one points record: its name, a points amount, an add time and a type, all kept as strings.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class IntegralListResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String points_name;
    /**
     * points_num is text, so summing records means parsing each value, and a null or non-numeric
     * value has to be handled first.
     */
    private String points_num;
    private String add_time;
    private String type;

    public String getPoints_name() {
        return points_name;
    }

    public void setPoints_name(String points_name) {
        this.points_name = points_name;
    }

    public String getPoints_num() {
        return points_num;
    }

    public void setPoints_num(String points_num) {
        this.points_num = points_num;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
