/*
 * Holds a fee with minute and second values, all as Strings, so any sum or comparison has to parse
 * them first; each starts null until its setter runs.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

/**
 * 视频问诊价格
 */
public class VideoPriceResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fee;
    private String minute;
    private String second;

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
