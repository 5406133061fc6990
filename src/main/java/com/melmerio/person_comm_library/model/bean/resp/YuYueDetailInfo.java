/*
 * Flat record of thirteen String fields. Five of them, patname, patsex, patbrithday, n_street and
 * pathogenesis, have getters but no setters, so code that builds an instance itself can fill only
 * the other eight, and those five stay null. status and create_time are kept as raw text, so any
 * ordering or status test has to parse or compare the strings.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class YuYueDetailInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String order_code;
    private String patname;
    private String patsex;
    private String patbrithday;
    private String idcard;
    private String phone;
    private String n_street;
    private String hos_name;
    private String department;
    private String pathogenesis;
    /**
     * Plain text; nothing here parses it or orders records by it.
     */
    private String create_time;
    private String remark;
    /**
     * A String, not an enum or number, so any text can be stored here without checking.
     */
    private String status;

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getPatname() {
        return patname;
    }

    public String getPatsex() {
        return patsex;
    }

    public String getPatbrithday() {
        return patbrithday;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getN_street() {
        return n_street;
    }

    public String getHos_name() {
        return hos_name;
    }

    public void setHos_name(String hos_name) {
        this.hos_name = hos_name;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getPathogenesis() {
        return pathogenesis;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
