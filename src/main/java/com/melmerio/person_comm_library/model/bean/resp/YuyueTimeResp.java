/*
 * Describes one slot with paiBanId, a date, begin and end times, an address and two flags;
 * paiBanId, date and is_full have getters only, so hand-built instances leave them unset. is_full
 * is an int that defaults to 0, while is_online is a String, so the two flags are tested in
 * different ways: one by number and one by text.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class YuyueTimeResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String paiBanId;
    private String date;
    private String begin_time;
    private String end_time;
    private String address;
    private int is_full;
    private String is_online;

    public String getPaiBanId() {
        return paiBanId;
    }

    public String getDate() {
        return date;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_full() {
        return is_full;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }
}
