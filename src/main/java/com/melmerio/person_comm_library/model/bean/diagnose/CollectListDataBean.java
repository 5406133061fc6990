/*
 * Carries one doctor entry of a list as plain fields: names, photo, hospital, department,
 * profession, online state, fees and a few integer flags. Every accessor reads or writes its field
 * directly with no checks or conversion, so absent text values stay null and absent int values
 * stay 0. Fees and the online state are kept as text, so any arithmetic or comparison on them
 * needs parsing by the caller.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

public class CollectListDataBean {
    private int star_doc;
    private int member_doc;
    private int is_expert;
    private String member_name;
    private String name;
    private String images;
    private String isonline;
    private String profession;
    private String hosname;
    private String expert;
    private String deptname;
    /**
     * Both consult fees are text rather than numbers, so a value such as "30" must be parsed
     * before arithmetic, and a fee that was never set arrives as null.
     */
    private String vconsult_fee;
    private String pconsult_fee;
    /**
     * Queue number is text here, while the Doctors bean in this package keeps it as an int, so
     * copying between the two needs a conversion.
     */
    private String queueNum;
    /**
     * Unlike the fee text fields, this flag is an int and reads 0 when never set.
     */
    private int private_consult;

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

    public int getPrivate_consult() {
        return private_consult;
    }

    public void setPrivate_consult(int private_consult) {
        this.private_consult = private_consult;
    }

    public int getIs_expert() {
        return is_expert;
    }

    public void setIs_expert(int is_expert) {
        this.is_expert = is_expert;
    }

    public String getQueueNum() {
        return queueNum;
    }

    public void setQueueNum(String queueNum) {
        this.queueNum = queueNum;
    }

    /**
     * Declared among the accessors rather than with the other fields; it is a plain text field and
     * is null until set.
     */
    private String identity;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getStar_doc() {
        return star_doc;
    }

    public void setStar_doc(int star_doc) {
        this.star_doc = star_doc;
    }

    public int getMember_doc() {
        return member_doc;
    }

    public void setMember_doc(int member_doc) {
        this.member_doc = member_doc;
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

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getIsonline() {
        return isonline;
    }

    public void setIsonline(String isonline) {
        this.isonline = isonline;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getHosname() {
        return hosname;
    }

    public void setHosname(String hosname) {
        this.hosname = hosname;
    }

    public String getExpert() {
        return expert;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }
}
