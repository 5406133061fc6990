/*
 * Holds one doctor's profile: identity, hospital and department codes and names, consultation fees
 * and availability, and a set of integer and string flags. Fields and accessors are interleaved
 * rather than grouped, and one pair of accessors uses a name different from the field it reaches.
 * Every accessor only reads or writes its field, with no computation or checks. Unset strings read
 * as null and unset ints as 0.
 */
package com.melmerio.person_comm_library.model.bean.resp;

public class DoctorResp {

    private String id;
    private String name;
    private String hos_name;

    /**
     * Reads orderid, declared just below; as an int it reads 0 rather than null when never set, so
     * 0 cannot be told apart from an explicit zero.
     */
    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    private int orderid;

    /**
     * An int, unlike teamNum beside it, which is kept as a String.
     */
    private int queueNum;
    private String teamNum;
    private String dept_name;
    private String dept_name2;
    private String profession;
    private String images;
    private String hos_code;
    private String dept_code;
    private String sex;
    /**
     * Named with a capital letter, unlike the other fields; its accessors are getPractice and
     * setPractice.
     */
    private String Practice;
    private String expert;
    /**
     * Kept as a String, while several other is_ fields in this class, such as is_village and
     * is_expert, are ints.
     */
    private String isonline;
    private String language;

    public String getApp_isonline() {
        return app_isonline;
    }

    public void setApp_isonline(String app_isonline) {
        this.app_isonline = app_isonline;
    }

    public String getChinese_medicine_doctor() {
        return chinese_medicine_doctor;
    }

    public void setChinese_medicine_doctor(String chinese_medicine_doctor) {
        this.chinese_medicine_doctor = chinese_medicine_doctor;
    }

    public String getComment_avg() {
        return comment_avg;
    }

    public void setComment_avg(String comment_avg) {
        this.comment_avg = comment_avg;
    }

    public String getBespeak_price() {
        return bespeak_price;
    }

    public void setBespeak_price(String bespeak_price) {
        this.bespeak_price = bespeak_price;
    }

    /**
     * Declared after its own accessors above; a separate field from isonline, and setting one does
     * not change the other.
     */
    private String app_isonline;
    private String chinese_medicine_doctor;
    private String comment_avg;
    /**
     * Stored as text, like pconsult_fee, vconsult_fee and consult_fee; Double.parseDouble throws
     * NumberFormatException on an empty string and NullPointerException on null.
     */
    private String bespeak_price;
    private String isallteam;
    private int single_inquiry;
    private String branch_remark;
    private String branch_hosname;
    private int is_village;

    public String getIsallteam() {
        return isallteam;
    }

    public void setIsallteam(String isallteam) {
        this.isallteam = isallteam;
    }

    public int getSingle_inquiry() {
        return single_inquiry;
    }

    public void setSingle_inquiry(int single_inquiry) {
        this.single_inquiry = single_inquiry;
    }

    public String getBranch_remark() {
        return branch_remark;
    }

    public void setBranch_remark(String branch_remark) {
        this.branch_remark = branch_remark;
    }

    public String getBranch_hosname() {
        return branch_hosname;
    }

    public void setBranch_hosname(String branch_hosname) {
        this.branch_hosname = branch_hosname;
    }

    public int getIs_village() {
        return is_village;
    }

    public void setIs_village(int is_village) {
        this.is_village = is_village;
    }

    public String getPconsult_fee() {
        return pconsult_fee;
    }

    public void setPconsult_fee(String pconsult_fee) {
        this.pconsult_fee = pconsult_fee;
    }

    public String getVconsult_fee() {
        return vconsult_fee;
    }

    public void setVconsult_fee(String vconsult_fee) {
        this.vconsult_fee = vconsult_fee;
    }

    /**
     * Separate fee strings from bespeak_price and consult_fee; nothing here derives one from
     * another.
     */
    private String pconsult_fee;
    private String vconsult_fee;

    public String getConsulting() {
        return consulting;
    }

    public void setConsulting(String consulting) {
        this.consulting = consulting;
    }

    /**
     * Declared after its accessors above; a String, whereas private_consult and video_consult just
     * below are ints.
     */
    private String consulting;
    private int private_consult;
    private int video_consult;

    public int getPrivate_consult() {
        return private_consult;
    }

    public void setPrivate_consult(int private_consult) {
        this.private_consult = private_consult;
    }

    public int getVideo_consult() {
        return video_consult;
    }

    public void setVideo_consult(int video_consult) {
        this.video_consult = video_consult;
    }

    public String getConsult_fee() {
        return consult_fee;
    }

    public void setConsult_fee(String consult_fee) {
        this.consult_fee = consult_fee;
    }

    private String consult_fee;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    private String identity;

    /**
     * star_doc and member_doc are plain ints with no range check; any value set is returned
     * unchanged.
     */
    public int getStar_doc() {
        return star_doc;
    }

    public void setStar_doc(int star_doc) {
        this.star_doc = star_doc;
    }

    private int star_doc;

    public int getMember_doc() {
        return member_doc;
    }

    public void setMember_doc(int member_doc) {
        this.member_doc = member_doc;
    }

    private int member_doc;


    /**
     * Same name as the department bean's istest field, but an int here instead of a String.
     */
    private int istest;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    private String member_name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHos_code() {
        return hos_code;
    }

    public void setHos_code(String hos_code) {
        this.hos_code = hos_code;
    }

    public String getDept_code() {
        return dept_code;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }


    public String getExpert() {
        return expert;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }

    public String getIsonline() {
        return isonline;
    }

    public void setIsonline(String isonline) {
        this.isonline = isonline;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getPractice() {
        return Practice;
    }

    public void setPractice(String Practice) {
        this.Practice = Practice;
    }

    public String getHos_name() {
        return hos_name;
    }

    public void setHos_name(String hos_name) {
        this.hos_name = hos_name;
    }

    /**
     * Reads the dept_name field although named dept_name1; there is no getDept_name, so code that
     * looks up accessors by the field's own name finds none.
     */
    public String getDept_name1() {
        return dept_name;
    }

    /**
     * Stores into dept_name; dept_name1 has no field of its own.
     */
    public void setDept_name1(String dept_name1) {
        this.dept_name = dept_name1;
    }

    /**
     * A separate field from dept_name, read and written only by this pair.
     */
    public String getDept_name2() {
        return dept_name2;
    }

    public void setDept_name2(String dept_name2) {
        this.dept_name2 = dept_name2;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }


    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getQueueNum() {
        return queueNum;
    }

    public void setQueueNum(int queueNum) {
        this.queueNum = queueNum;
    }

    public int getIstest() {
        return istest;
    }

    public void setIstest(int istest) {
        this.istest = istest;
    }

    public String getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(String teamNum) {
        this.teamNum = teamNum;
    }

    /**
     * Reads is_expert, declared at the end of the class, which is separate from the String expert
     * field; the two are never kept in step here.
     */
    public int getIs_expert() {
        return is_expert;
    }

    public void setIs_expert(int is_expert) {
        this.is_expert = is_expert;
    }

    private int is_expert;
}
