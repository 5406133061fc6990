/*
 * Wraps one time string behind a getter and setter; it carries no error code or message.
 */
package com.melmerio.person_comm_library.model.bean.resp;

/**
 * description：预约挂号可选日期返回数据
 */
public class CmDateResp {

    String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
