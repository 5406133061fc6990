/*
 * Adds an int isonline to BaseResp; it reads 0 until set, so an unset value cannot be told apart
 * from an explicit 0.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

import com.melmerio.person_comm_library.model.bean.resp.BaseResp;
import java.io.Serializable;

public class DoctorIsOnlineBean extends BaseResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private int isonline;

    public int getIsonline() {
        return isonline;
    }

    public void setIsonline(int isonline) {
        this.isonline = isonline;
    }
}
