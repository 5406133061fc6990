/*
 * Holds ten text fields, read and written through plain accessors, and is serializable with a
 * fixed serialVersionUID.
 */
package com.melmerio.app.common.beans.bean.diagnose;

import java.io.Serializable;

public class ExpertDetailTeam implements Serializable {
    /**
     * Kept at 1L; changing it makes Java serialization reject instances written under the old
     * value.
     */
    private static final long serialVersionUID = 1L;

    private String expert;
    private String member_name;
    private String name;
    private String images;
    /**
     * The capitalized field Practice differs from setPractice's lowercase parameter practice, so
     * the bare assignment in the setter reaches the field without a this prefix; renaming the
     * parameter to Practice would make it assign to itself.
     */
    private String Practice;
    private String hos_name;
    private String professional_title;
    /**
     * doctor_info and professional_title are plain strings with no length or format limit; null is
     * stored and returned as given.
     */
    private String doctor_info;
    private String deptname;
    private String certificate_no;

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

    /**
     * Static accessor for the serialVersionUID constant; it needs no instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
