/*
 * Adds one booking identifier string, package-private with a getter and setter, to the inherited
 * error code and message.
 */
package com.melmerio.person_comm_library.model.bean.resp;

/**
 * description：预约挂号成功返回
 */
public class BeSpeakResp extends BaseResp {

    String bespeak_id;

    public String getBespeak_id() {
        return bespeak_id;
    }

    public void setBespeak_id(String bespeak_id) {
        this.bespeak_id = bespeak_id;
    }
}
