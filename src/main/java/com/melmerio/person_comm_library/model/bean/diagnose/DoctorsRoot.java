/*
 * Adds to BaseResp a list of Doctors under data; the list stays null until setData is called, and
 * getData returns the stored reference.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

import com.melmerio.person_comm_library.model.bean.resp.BaseResp;
import java.io.Serializable;
import java.util.List;

public class DoctorsRoot extends BaseResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Doctors> data;

    public List<Doctors> getData() {
        return data;
    }

    public void setData(List<Doctors> data) {
        this.data = data;
    }
}
