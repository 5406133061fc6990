/*
 * A serializable record for one consultation entry, pairing an invited doctor and an invited user
 * with an application number, a room number and an entry flag.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class ConsultVisitBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String applyId;//申请单号

    /**
     * canEnter is an int flag, not a boolean. Its comment names only 0 and 1, but the setter
     * stores any int unchecked, and a bean never set reads 0.
     */
    private int canEnter;//是否可以进入查看详情(0不可以，1可以)

    private String doctorHeadPic;//被邀请医生头像

    private String doctorName;//被邀请医生名字

    /**
     * roomId is an int here, while FMSBaseInfoBean keeps its room ID as a String, so a value
     * passed between the two must be converted.
     */
    private int roomId;

    private String userHeadPic;//被邀请用户头像

    private String userName;//被邀请用户名

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return this.applyId;
    }

    public void setCanEnter(int canEnter) {
        this.canEnter = canEnter;
    }

    public int getCanEnter() {
        return this.canEnter;
    }

    public void setDoctorHeadPic(String doctorHeadPic) {
        this.doctorHeadPic = doctorHeadPic;
    }

    public String getDoctorHeadPic() {
        return this.doctorHeadPic;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorName() {
        return this.doctorName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public void setUserHeadPic(String userHeadPic) {
        this.userHeadPic = userHeadPic;
    }

    public String getUserHeadPic() {
        return this.userHeadPic;
    }
}
