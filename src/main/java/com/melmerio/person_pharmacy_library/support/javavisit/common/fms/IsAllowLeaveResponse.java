/*
 * Carries whether leaving is allowed as an int flag, not a boolean, which reads 0 until
 * setAllowLeave is called.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 是否允许离开请求返回类
 */

public class IsAllowLeaveResponse extends ControllerResponse {
    /**
     * @param allowLeave 是否允许离开
     */
    private int allowLeave;

    public void setAllowLeave(int allowLeave) {
        this.allowLeave = allowLeave;
    }

    public int getAllowLeave() {
        return allowLeave;
    }
}
