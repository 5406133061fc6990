/*
 * Carries a doctor's profile and consultation room details as a serializable bean, nesting an
 * FMSBaseInfoBean and otherwise holding plain strings and int flags. Every accessor only stores or
 * returns its field, so no value is validated, converted or defaulted here. Int fields start at 0
 * and object fields at null until set, and that is what a reader sees for any value never filled
 * in.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class FMSDoctorBean implements Serializable {

    /**
     * Kept at 1 so serialized doctors stay readable across rebuilds; Java serialization also
     * writes the nested baseInfo, so that bean must be Serializable as well or writing throws
     * NotSerializableException.
     */
    private static final long serialVersionUID = 1L;

    /* 科室名称 Value Object：deptname**/
    private String deptname;
    /* 专家 Value Object：expert**/
    private String expert;
    /* 院区名称 Value Object：hosname**/
    private String hosname;
    /* 院区代码 Value Object：hospitalCode**/
    private String hospitalCode;
    /* 是否为测试大夫 0为正式大夫，1为测试大夫 Value Object：isTest**/
    private int isTest;
    /* 房间号 Value Object：roomNum**/
    private int roomNum;
    /* 房间密码 Value Object：roomPhone**/
    private String roomPhone;
    /* 房间人数 Value Object：roomUsersNum**/
    private int roomUsersNum;
    /* 管理员离开该房间的最大等待时长 Value Object：leaveInfo*/
    private String leaveInfo;

    /**
     * Like the flags above, the ints from here down to language take whatever value their setters
     * pass, with no limit to 0 or 1, and read 0 when unset; the Strings read null.
     */
    private int auditRecipeHerbs;

    private String bigDeptName;

    private int isVip;

    private int isVipTeam;

    private int isAppDoctor;

    private int doctorType;

    private String profession;

    private String branchHosName;

    private String language;

    /* 用户Information Bean Value Object：baseInfo**/
    private FMSBaseInfoBean baseInfo;
    /* 大夫图片 Value Object：headPic**/
    private String headPic;
    /* 出诊状态 0是休息  1是开诊 Value Object：doctorStatus**/
    private String doctorStatus;
    /* 签名 Value Object：signimg**/
    private String signimg;

    public void setAuditRecipeHerbs(int auditRecipeHerbs) {
        this.auditRecipeHerbs = auditRecipeHerbs;
    }

    public int getAuditRecipeHerbs() {
        return auditRecipeHerbs;
    }

    /**
     * Stores the caller's FMSBaseInfoBean reference itself, so later changes made through either
     * reference show in this doctor, and the getter hands back that same object.
     */
    public void setBaseInfo(FMSBaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public FMSBaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getDeptname() {
        return deptname;
    }

    /**
     * Status is kept as a String, so the open and resting states arrive as text and must be
     * compared with equals, while a doctor whose status was never set returns null rather than a
     * state.
     */
    public void setDoctorStatus(String doctorStatus) {
        this.doctorStatus = doctorStatus;
    }

    public String getDoctorStatus() {
        return doctorStatus;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }

    public String getExpert() {
        return expert;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHosname(String hosname) {
        this.hosname = hosname;
    }

    public String getHosname() {
        return hosname;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    /**
     * Any int is accepted; since an unset int field is 0, a bean whose flag was never set reads as
     * a regular doctor under the 0/1 meaning of this field.
     */
    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    public int getIsTest() {
        return isTest;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomPhone(String roomPhone) {
        this.roomPhone = roomPhone;
    }

    public String getRoomPhone() {
        return roomPhone;
    }

    /**
     * The count is stored exactly as given, negative values included, and nothing in this class
     * keeps it in step with who is in the room.
     */
    public void setRoomUsersNum(int roomUsersNum) {
        this.roomUsersNum = roomUsersNum;
    }

    public int getRoomUsersNum() {
        return roomUsersNum;
    }

    public void setSignimg(String signimg) {
        this.signimg = signimg;
    }

    public String getSignimg() {
        return signimg;
    }

    public void setLeaveInfo(String leaveInfo) {
        this.leaveInfo = leaveInfo;
    }

    public String getLeaveInfo() {
        return leaveInfo;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public void setBranchHosName(String branchHosName) {
        this.branchHosName = branchHosName;
    }

    public String getBranchHosName() {
        return branchHosName;
    }

    public void setDoctorType(int doctorType) {
        this.doctorType = doctorType;
    }

    public int getDoctorType() {
        return doctorType;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getProfession() {
        return profession;
    }

    public void setIsAppDoctor(int isAppDoctor) {
        this.isAppDoctor = isAppDoctor;
    }

    public int getIsAppDoctor() {
        return isAppDoctor;
    }

    public void setIsVipTeam(int isVipTeam) {
        this.isVipTeam = isVipTeam;
    }

    public int getIsVipTeam() {
        return isVipTeam;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setBigDeptName(String bigDeptName) {
        this.bigDeptName = bigDeptName;
    }

    public String getBigDeptName() {
        return bigDeptName;
    }

}
