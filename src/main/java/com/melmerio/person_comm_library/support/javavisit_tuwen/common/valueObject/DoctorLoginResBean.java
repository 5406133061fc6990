/*
 * Gathers strings for an apply id, user details, a path and an image, int counters and codes, and
 * an array of image beans, each through a setter and getter pair that stores the value unchanged.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class DoctorLoginResBean implements Serializable{


    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    /**
     * Age is a String, not a number, so comparisons or arithmetic need parsing, and a missing
     * value is null rather than 0.
     */
    private String age;
    private String applyId;
    private String assistDoctorName;
    /**
     * auditStatus, over and speak are bare int codes with no constants or checks here; an unset
     * bean reads 0 for each, so 0 stands for both unset and an explicit 0.
     */
    private int auditStatus;
    private String headPic;
    private int over;
    private String path;
    private String sex;
    private int speak;
    /**
     * A plain count the bean never updates itself; it changes only through setUnReadNum, and
     * nothing stops a negative value.
     */
    private int unReadNum;
    private String userName;
    /**
     * Kept by reference and null until set; any non-null element must be Serializable for this
     * bean to serialize.
     */
    private UploadImageBean[] uploadImageBeans;

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return age;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setAssistDoctorName(String assistDoctorName) {
        this.assistDoctorName = assistDoctorName;
    }

    public String getAssistDoctorName() {
        return assistDoctorName;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public int getOver() {
        return over;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setSpeak(int speak) {
        this.speak = speak;
    }

    public int getSpeak() {
        return speak;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUploadImageBeans(UploadImageBean[] uploadImageBeans) {
        this.uploadImageBeans = uploadImageBeans;
    }

    public UploadImageBean[] getUploadImageBeans() {
        return uploadImageBeans;
    }
}
