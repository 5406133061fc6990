/*
 * Wraps a list of HealthinfoCollectBean items behind a plain getter and setter; the list is null
 * until setList is called.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.io.Serializable;
import java.util.List;

public class HealthinfoCollectDataBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<HealthinfoCollectBean> list;

    public List<HealthinfoCollectBean> getList() {
        return list;
    }

    public void setList(List<HealthinfoCollectBean> list) {
        this.list = list;
    }
}
