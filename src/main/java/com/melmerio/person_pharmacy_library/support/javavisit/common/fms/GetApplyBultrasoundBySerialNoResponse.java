/*
 * Carries one ultrasound application bean as the reply to a lookup by serial number; the setter
 * stores the reference and the getter returns the same reference, which is null until set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSApplyBultrasoundBean;

/**
 *  获取超音波信息请求返回类
 */

public class GetApplyBultrasoundBySerialNoResponse extends ControllerResponse {

    /**
     * @param bean 成功获取超音波信息
     */
    private FMSApplyBultrasoundBean bean;

    public void setBean(FMSApplyBultrasoundBean bean) {
        this.bean = bean;
    }

    public FMSApplyBultrasoundBean getBean() {
        return bean;
    }

}
