/*
 * Carries one FMSUserBean as the reply to a test JS request; the setter and getter pass the
 * reference straight through, and the getter returns null until a bean is set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;

/**
 * 测试JS请求返回类
 */

public class TestJsAskResponse extends ControllerResponse {

    /**
     * @param bean 返回内容
     */
    private FMSUserBean bean;

    public void setBean(FMSUserBean bean) {
        this.bean = bean;
    }

    public FMSUserBean getBean() {
        return bean;
    }
}
