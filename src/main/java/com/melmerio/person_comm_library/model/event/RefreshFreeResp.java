/*
 * Carries one int count, zero until setCount runs, read through getCount.
 */
package com.melmerio.person_comm_library.model.event;

//更新实时医生未读条数
public class RefreshFreeResp {
    int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
