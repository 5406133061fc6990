/*
 * Holds the fields of a single refund record, not a collection: order and doctor details as
 * Strings, an int refund_apply_state with a separate text description, an int team_doctor flag, an
 * int topic_free and a long rest_time. The class is Serializable and exposes each field through a
 * plain getter and setter with no checks. Until set, the Strings read null and the numbers read 0.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

/***
 * 退款记录列表
 */
public class RefundRecordListResp implements Serializable {

    /**
     * Field names are used exactly as spelled, so a mapping by field name needs the key applyID in
     * mixed case, while every other field is lower case with underscores. doctor_dept_name1 and
     * doctor_dept_name2 are two separate values.
     */
    private String applyID;
    private String bill_status;
    private String consult_type;
    private String cr_time;
    private String doctor_dept_name1;
    private String doctor_dept_name2;
    private String doctor_images;
    private String doctor_profession;
    private String doctorid;
    private String doctorname;
    private String finish_time;
    private String hos_name;
    private String id;
    /**
     * isfinish and isrecipe are Strings, so tests on them must compare text with equals rather
     * than numbers. A null value never matches.
     */
    private String isfinish;
    private String isrecipe;
    /**
     * An unset value reads 0. refund_apply_state_desc is stored separately, and nothing in this
     * class keeps it in step with this int.
     */
    private int refund_apply_state;//申请状态 [可申诉,申诉中,申诉驳回,退款中,已退款,未达到退款条件,申述退款中,申诉退款成功,申诉退款失败]
    private String refund_apply_state_desc;
    private int team_doctor;//0非团队 1团队
    private String username;
    /**
     * refund_id and id are two distinct String fields, and this class does not link them.
     */
    private String refund_id;
    /**
     * team_doctor and topic_free are ints, so a missing value reads 0 and falls into the 0 case of
     * each.
     */
    private int topic_free;//0 0否 权益内
    /**
     * rest_time is a long, so it can hold values beyond the int range. An unset value reads 0.
     */
    private long rest_time;

    public String getBill_status() {
        return bill_status;
    }

    public void setBill_status(String bill_status) {
        this.bill_status = bill_status;
    }

    public int getTopic_free() {
        return topic_free;
    }

    public void setTopic_free(int topic_free) {
        this.topic_free = topic_free;
    }

    public String getApplyID() {
        return applyID;
    }

    public void setApplyID(String applyID) {
        this.applyID = applyID;
    }

    public String getConsult_type() {
        return consult_type;
    }

    public void setConsult_type(String consult_type) {
        this.consult_type = consult_type;
    }

    public String getCr_time() {
        return cr_time;
    }

    public void setCr_time(String cr_time) {
        this.cr_time = cr_time;
    }

    public String getDoctor_dept_name1() {
        return doctor_dept_name1;
    }

    public void setDoctor_dept_name1(String doctor_dept_name1) {
        this.doctor_dept_name1 = doctor_dept_name1;
    }

    public String getDoctor_dept_name2() {
        return doctor_dept_name2;
    }

    public void setDoctor_dept_name2(String doctor_dept_name2) {
        this.doctor_dept_name2 = doctor_dept_name2;
    }

    public String getDoctor_images() {
        return doctor_images;
    }

    public void setDoctor_images(String doctor_images) {
        this.doctor_images = doctor_images;
    }

    public String getDoctor_profession() {
        return doctor_profession;
    }

    public void setDoctor_profession(String doctor_profession) {
        this.doctor_profession = doctor_profession;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsfinish() {
        return isfinish;
    }

    public void setIsfinish(String isfinish) {
        this.isfinish = isfinish;
    }

    public String getIsrecipe() {
        return isrecipe;
    }

    public void setIsrecipe(String isrecipe) {
        this.isrecipe = isrecipe;
    }

    public int getRefund_apply_state() {
        return refund_apply_state;
    }

    public void setRefund_apply_state(int refund_apply_state) {
        this.refund_apply_state = refund_apply_state;
    }

    public String getRefund_apply_state_desc() {
        return refund_apply_state_desc;
    }

    public void setRefund_apply_state_desc(String refund_apply_state_desc) {
        this.refund_apply_state_desc = refund_apply_state_desc;
    }

    public int getTeam_doctor() {
        return team_doctor;
    }

    public void setTeam_doctor(int team_doctor) {
        this.team_doctor = team_doctor;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRefund_id() {
        return refund_id;
    }

    public void setRefund_id(String refund_id) {
        this.refund_id = refund_id;
    }

    public String getHos_name() {
        return hos_name;
    }

    public void setHos_name(String hos_name) {
        this.hos_name = hos_name;
    }

    public long getRest_time() {
        return rest_time;
    }

    public void setRest_time(long rest_time) {
        this.rest_time = rest_time;
    }
}
