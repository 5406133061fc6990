/*
 * Returns a server time and an array of UserLoginResBean for a user login reply on top of
 * ControllerResponse. serverTime is 0 and the array is null until set, and the array is kept by
 * reference.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.UserLoginResBean;

public class UserLoginResponse extends ControllerResponse {
    private long serverTime;
    private UserLoginResBean[] userLoginResBeans;

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setUserLoginResBeans(UserLoginResBean[] userLoginResBeans) {
        this.userLoginResBeans = userLoginResBeans;
    }

    public UserLoginResBean[] getUserLoginResBeans() {
        return userLoginResBeans;
    }
}
