/*
 * Adds to BaseResp one NOPackagesData object under data; it is null until setData is called and is
 * returned as the same reference.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

import com.melmerio.person_comm_library.model.bean.resp.BaseResp;
import java.io.Serializable;

public class NoPayInfo extends BaseResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private NOPackagesData data;

    public NOPackagesData getData() {
        return data;
    }

    public void setData(NOPackagesData data) {
        this.data = data;
    }
}
