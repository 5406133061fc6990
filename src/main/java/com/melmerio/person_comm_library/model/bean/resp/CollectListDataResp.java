/*
 * Flat record of eighteen fields, each with a getter and setter: names, image, profession,
 * department and hospital strings, consult flags and fees. Nothing links the fields, and none are
 * checked or converted when set.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class CollectListDataResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * images is a single String, not a list.
     */
    private String images;
    private String profession;
    private String expert;
    /**
     * dept_name1 and deptname are separate fields, as are hos_name and hosname below; setting one
     * leaves its pair untouched, so a reader must pick which to show and handle the other being
     * null.
     */
    private String dept_name1;
    private String deptname;
    private String hos_name;
    private String hosname;
    private String branch_hosname;
    private String branch_remark;
    private String member_name;
    /**
     * The four int fields (is_expert, video_consult, private_consult, team_doctor) default to 0
     * rather than null, so an unset value cannot be told apart from an explicit 0.
     */
    private int is_expert;
    private int video_consult;
    private int private_consult;
    /**
     * isallteam is a String while team_doctor below is an int, so the two need different tests:
     * compare the text with equals and the number with ==.
     */
    private String isallteam;
    private int team_doctor;
    /**
     * Fees are text and must be parsed before arithmetic: new BigDecimal("30.00") gives 30.00,
     * while Integer.parseInt on the same string throws NumberFormatException.
     */
    private String vconsult_fee;
    private String pconsult_fee;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getExpert() {
        return expert;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }

    public String getDept_name1() {
        return dept_name1;
    }

    public void setDept_name1(String dept_name1) {
        this.dept_name1 = dept_name1;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getHos_name() {
        return hos_name;
    }

    public void setHos_name(String hos_name) {
        this.hos_name = hos_name;
    }

    public String getHosname() {
        return hosname;
    }

    public void setHosname(String hosname) {
        this.hosname = hosname;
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

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public int getIs_expert() {
        return is_expert;
    }

    public void setIs_expert(int is_expert) {
        this.is_expert = is_expert;
    }

    public int getVideo_consult() {
        return video_consult;
    }

    public void setVideo_consult(int video_consult) {
        this.video_consult = video_consult;
    }

    public int getPrivate_consult() {
        return private_consult;
    }

    public void setPrivate_consult(int private_consult) {
        this.private_consult = private_consult;
    }

    public String getIsallteam() {
        return isallteam;
    }

    public void setIsallteam(String isallteam) {
        this.isallteam = isallteam;
    }

    public int getTeam_doctor() {
        return team_doctor;
    }

    public void setTeam_doctor(int team_doctor) {
        this.team_doctor = team_doctor;
    }

    public String getVconsult_fee() {
        return vconsult_fee;
    }

    public void setVconsult_fee(String vconsult_fee) {
        this.vconsult_fee = vconsult_fee;
    }

    public String getPconsult_fee() {
        return pconsult_fee;
    }

    public void setPconsult_fee(String pconsult_fee) {
        this.pconsult_fee = pconsult_fee;
    }
}
