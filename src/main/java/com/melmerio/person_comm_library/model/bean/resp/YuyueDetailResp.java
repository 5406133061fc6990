/*
 * Holds one record as a flat set of fields: doctor and hospital details, a fee, personal details,
 * a date with begin and end times, an add time, a state, two int flags and a list of log entries.
 * Most fields are Strings that start null; can_video and can_refund are ints that start at 0. Four
 * fields, bespeak_type, illness, tadress and log_list, have getters only, so hand-built instances
 * leave them null. Each log entry pairs a remark with an add_time string.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;
import java.util.List;

public class YuyueDetailResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String bespeak_type;
    private String doctor_id;
    private String doctor_name;
    private String images_url;
    private String profession;
    private String dept_name;
    private String hos_name;
    private String branch_hosname;
    private String branch_remark;
    private String language;
    /**
     * Kept as a String, so it is not parsed as a number here, and any arithmetic on it needs a
     * conversion first.
     */
    private String advance_fee;
    private String name;
    private String sex;
    /**
     * age and birth_date are stored separately with their own setters, and nothing here keeps one
     * consistent with the other.
     */
    private String age;
    private String birth_date;
    private String telephone;
    private String crid_code;
    private String yp_allergic;
    private String illness;
    private String tadress;
    /**
     * The date and the two times are three separate strings; no code here checks that end_time
     * comes after begin_time or that they share a format.
     */
    private String begin_date;
    private String begin_time;
    private String end_time;
    private String add_time;
    /**
     * Free-text state; any status test has to compare strings.
     */
    private String state;
    /**
     * Primitive int, so an instance whose value was never set reads 0, which cannot be told apart
     * from an explicit 0.
     */
    private int can_video;
    /**
     * Same default as can_video: 0 until setCan_refund is called.
     */
    private int can_refund;
    /**
     * No setter exists, so this list is filled only by code that writes the field directly; until
     * then it is null.
     */
    private List<LogListBean> log_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBespeak_type() {
        return bespeak_type;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getImages_url() {
        return images_url;
    }

    public void setImages_url(String images_url) {
        this.images_url = images_url;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getHos_name() {
        return hos_name;
    }

    public void setHos_name(String hos_name) {
        this.hos_name = hos_name;
    }

    public String getBranch_hosname() {
        return branch_hosname;
    }

    public void setBranch_hosname(String branch_hosname) {
        this.branch_hosname = branch_hosname;
    }

    public String getBranch_remark() {
        return branch_remark;
    }

    public void setBranch_remark(String branch_remark) {
        this.branch_remark = branch_remark;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAdvance_fee() {
        return advance_fee;
    }

    public void setAdvance_fee(String advance_fee) {
        this.advance_fee = advance_fee;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCrid_code() {
        return crid_code;
    }

    public void setCrid_code(String crid_code) {
        this.crid_code = crid_code;
    }

    public String getYp_allergic() {
        return yp_allergic;
    }

    public void setYp_allergic(String yp_allergic) {
        this.yp_allergic = yp_allergic;
    }

    public String getIllness() {
        return illness;
    }

    public String getTadress() {
        return tadress;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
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

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getCan_video() {
        return can_video;
    }

    public void setCan_video(int can_video) {
        this.can_video = can_video;
    }

    public int getCan_refund() {
        return can_refund;
    }

    public void setCan_refund(int can_refund) {
        this.can_refund = can_refund;
    }

    /**
     * Returns the stored list itself, possibly null, so callers need a null check before
     * iterating, and their edits change this bean.
     */
    public List<LogListBean> getLog_list() {
        return log_list;
    }

    /**
     * Static nested type, so it holds no reference to an enclosing record; it declares no
     * serialVersionUID, so the runtime derives one from its shape.
     */
    public static class LogListBean implements Serializable {
        private String remark;
        private String add_time;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
