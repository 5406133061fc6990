/*
 * Adds an int id to BaseResp; it reads 0 until set, so a caller cannot tell an unset id from a
 * real 0.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import com.melmerio.person_comm_library.model.bean.resp.BaseResp;
import java.io.Serializable;

public class AddDrugBean extends BaseResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
