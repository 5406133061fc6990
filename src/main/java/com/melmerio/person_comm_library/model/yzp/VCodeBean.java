/*
 * Adds one int to BaseResp; it starts at -1, so an unset value reads -1, not 0.
 */
package com.melmerio.person_comm_library.model.yzp;

import com.melmerio.person_comm_library.model.bean.resp.BaseResp;


public class VCodeBean extends BaseResp {
    private int is_reg=-1;

    public int getIs_reg() {
        return is_reg;
    }

    public void setIs_reg(int is_reg) {
        this.is_reg = is_reg;
    }
}
