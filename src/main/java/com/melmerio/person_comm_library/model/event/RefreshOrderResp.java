/*
 * Carries one int position, zero until setPosition runs, read through getPosition.
 */
package com.melmerio.person_comm_library.model.event;

//刷新 我的订单-全部订单
public class RefreshOrderResp {
    int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
