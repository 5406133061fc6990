/*
 * Carries one expert's profile as serializable string fields for names, images,
 * professional_title, Practice, certificate_no, department, hospital and free text. Every accessor
 * only stores or returns its field, and all fields stay null until set.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

import java.io.Serializable;

public class ExpertDetailTeam implements Serializable {
    private static final long serialVersionUID = 1L;
    private String member_name;     //专家名称
    private String name;
    private String images;  //专家头像
    private String professional_title;  //专家职称
    /**
     * This is the only field whose name starts with a capital letter. Its accessors are
     * getPractice and setPractice, so the property seen through them is named practice while the
     * field itself is named Practice.
     */
    private String Practice;    //从业年限
    private String certificate_no;
    private String deptname;
    private String doctor_info;
    private String expert;  //简介
    private String hos_name;

    /**
     * A static getter for the serialization constant. It reads no instance state and returns 1 in
     * every case.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getProfessional_title() {
        return professional_title;
    }

    public void setProfessional_title(String professional_title) {
        this.professional_title = professional_title;
    }

    public String getHos_name() {
        return hos_name;
    }

    public void setHos_name(String hos_name) {
        this.hos_name = hos_name;
    }

    public String getPractice() {
        return Practice;
    }

    /**
     * No this qualifier is needed here because the parameter practice differs from the field
     * Practice in letter case.
     */
    public void setPractice(String practice) {
        Practice = practice;
    }

    public String getCertificate_no() {
        return certificate_no;
    }

    public void setCertificate_no(String certificate_no) {
        this.certificate_no = certificate_no;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getDoctor_info() {
        return doctor_info;
    }

    public void setDoctor_info(String doctor_info) {
        this.doctor_info = doctor_info;
    }

    public String getExpert() {
        return expert;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
