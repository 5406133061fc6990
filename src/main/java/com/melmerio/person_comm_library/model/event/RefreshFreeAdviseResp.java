/*
 * Carries one apply_id string, null until setApply_id runs, read through getApply_id.
 */
package com.melmerio.person_comm_library.model.event;

//点击免费咨询接口刷新
public class RefreshFreeAdviseResp {
    String apply_id;

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }
}
