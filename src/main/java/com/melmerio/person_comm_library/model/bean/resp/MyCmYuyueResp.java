/*
 * Holds one appointment record of the user: doctor, hospital, department, fee, timing, state and
 * three 0-or-1 permission flags. Text values stay Strings exactly as received, while the flags are
 * ints, so each flag is read with a plain comparison against 1.
 */
package com.melmerio.person_comm_library.model.bean.resp;

/**
 * 我的极速医生预约
 */
public class MyCmYuyueResp{

    /**
     * doctor_id : 2789
     * is_online : 0
     * advance_fee : 0.10
     * add_time : 1489552012
     * despeak_id : 431702028670935040
     * state : 4
     * begin_time : 10:15
     * end_time : 11:00
     * begin_date : 2017-05-15
     * hos_name : 东南大学医院
     * dept_name : 中医肿瘤科
     * profession : 医师
     */

    private String doctor_id;
    private String is_online;
    /**
     * Kept as a String, such as 0.10 in the sample. Parse it with BigDecimal before any money
     * arithmetic, since BigDecimal keeps 0.10 exact and double cannot.
     */
    private String advance_fee;
    /**
     * Numeric String in the sample, so parse it before comparing or formatting.
     */
    private String add_time;
    /**
     * Kept as a String because the sample value has 18 digits, beyond int range, so parsing it
     * needs long.
     */
    private String despeak_id;
    /**
     * String code, 4 in the sample. Compare it as text, since state.equals(4) with an int argument
     * is always false.
     */
    private String state;
    private String begin_time;//开始时间
    private String end_time;//结束时间
    /**
     * The sample format is year-month-day, as in 2017-05-15, while begin_time and end_time hold
     * hour:minute. A full start moment therefore combines begin_date with begin_time.
     */
    private String begin_date;
    private String hos_name;
    /**
     * doctor_name and images_url have no sample entry above, and both stay null until set.
     */
    private String doctor_name;
    private String dept_name;
    private String profession;
    /**
     * These flags are primitive ints, so an unset flag reads 0, the not-allowed value.
     */
    private int can_cencel;//是否能取消0否1可以
    private int can_refund;//是否能退款 0否1可以
    private int can_video;//是否能进入 0否1可以
    private String images_url;//医生头像url

    public String getImages_url() {
        return images_url;
    }

    public void setImages_url(String images_url) {
        this.images_url = images_url;
    }

    public int getCan_cencel() {
        return can_cencel;
    }

    public void setCan_cencel(int can_cencel) {
        this.can_cencel = can_cencel;
    }

    public int getCan_refund() {
        return can_refund;
    }

    public void setCan_refund(int can_refund) {
        this.can_refund = can_refund;
    }

    public int getCan_video() {
        return can_video;
    }

    public void setCan_video(int can_video) {
        this.can_video = can_video;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getAdvance_fee() {
        return advance_fee;
    }

    public void setAdvance_fee(String advance_fee) {
        this.advance_fee = advance_fee;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getDespeak_id() {
        return despeak_id;
    }

    public void setDespeak_id(String despeak_id) {
        this.despeak_id = despeak_id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public String getHos_name() {
        return hos_name;
    }

    public void setHos_name(String hos_name) {
        this.hos_name = hos_name;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }
}
