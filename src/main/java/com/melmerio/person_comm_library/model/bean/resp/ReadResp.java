/*
 * Carries one int count, info_count, which reads 0 until set.
 */
package com.melmerio.person_comm_library.model.bean.resp;

public class ReadResp {
    private int info_count;

    public int getInfo_count() {
        return info_count;
    }

    public void setInfo_count(int info_count) {
        this.info_count = info_count;
    }
}
