/*
 * Adds one apply_id string to BaseResp. The value is null until set and is never generated or
 * validated here.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

import com.melmerio.person_comm_library.model.bean.resp.BaseResp;

/**
 * 图文支付返回结果团队信息
 *
 */
public class TuWenPayTeam extends BaseResp {
    private String apply_id;    //图文咨询订单编号

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }
}
