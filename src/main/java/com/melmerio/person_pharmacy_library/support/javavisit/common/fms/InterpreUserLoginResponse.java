/*
 * Carries the reply to a user login: a key string in the field passToekn and an array of
 * consultation visit beans, each exposed through its own setter and getter.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.ConsultVisitBean;

/**
 * 用户登陆请求返回类
 */

public class InterpreUserLoginResponse extends ControllerResponse {

    /**
     * @param passToekn 密匙
     * @param beans     会诊就诊信息
     */
    private String passToekn;
    private ConsultVisitBean[] beans;

    /**
     * The accessor names follow the field spelling, so callers use setPassToekn and getPassToekn.
     */
    public void setPassToekn(String passToekn) {
        this.passToekn = passToekn;
    }

    public String getPassToekn() {
        return passToekn;
    }

    public void setBeans(ConsultVisitBean[] beans) {
        this.beans = beans;
    }

    public ConsultVisitBean[] getBeans() {
        return beans;
    }
}
