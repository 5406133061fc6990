/*
 * Carries one ECG application info bean as the reply to a lookup by serial number; setBean stores
 * the reference unchanged and getBean returns it, or null if it was never set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSApplyECGInfoBean;

/**
 * 获取心电流水请求返回类
 */

public class GetApplyECGBySerialNoResponse extends ControllerResponse {
    /**
     * @param bean    成功获取心电信息
     */
    private FMSApplyECGInfoBean bean;

    public void setBean(FMSApplyECGInfoBean bean) {
        this.bean = bean;
    }

    public FMSApplyECGInfoBean getBean() {
        return bean;
    }
}
