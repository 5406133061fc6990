/*
 * Carries a notice message together with the system push on/off switch.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class SetSystemInfomationAndPushBean implements Serializable {
    private static final long serialVersionUID = 1L;
    //设置系统推送开关

    private String msg;  //通知信息

    /**
     * As a primitive int it defaults to 0, the off value, when never set, and values other than 0
     * or 1 are stored unchecked.
     */
    private int push;  //0 关闭  1打开

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setPush(int push) {
        this.push = push;
    }

    public int getPush() {
        return this.push;
    }

}
