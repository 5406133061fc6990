/*
 * Holds the result of an FMS-side login: a doctor bean, a pass token, a room number, a server time
 * and an array of user beans, on top of ControllerResponse. Each field is written by its setter
 * and read back by its getter, with no checks or conversions in between.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;

/**
 * Fms端登录返回类
 */
public class FmsLoginResponse extends ControllerResponse {

    /**
     * @param doctorBean 返回参数为医生的时候需要解析的内容
     */
    private FMSDoctorBean doctorBean;

    /**
     * @param passToken 随机秘钥
     */
    private String passToken;

    /**
     * @param roomId 房间号
     */
    private String roomId;

    /**
     * @param serverTime 服务器时间
     */
    private long serverTime;

    /**
     * @param userListBeans 用户列表
     */
    private FMSUserBean[] userListBeans;

    public void setDoctorBean(FMSDoctorBean doctorBean) {
        this.doctorBean = doctorBean;
    }

    public FMSDoctorBean getDoctorBean() {
        return doctorBean;
    }

    public void setPassToken(String passToken) {
        this.passToken = passToken;
    }

    public String getPassToken() {
        return passToken;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Stores the value as given; while it is unset, getServerTime returns 0, the default for a
     * long field.
     */
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    /**
     * Keeps the caller's array reference rather than a copy, so later edits to that array show
     * through getUserListBeans, which returns null if nothing was set.
     */
    public void setUserListBeans(FMSUserBean[] userListBeans) {
        this.userListBeans = userListBeans;
    }

    public FMSUserBean[] getUserListBeans() {
        return userListBeans;
    }
}
