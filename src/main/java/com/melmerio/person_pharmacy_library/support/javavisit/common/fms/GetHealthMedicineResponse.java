/*
 * Carries medication guidance entries; the field is named bean but holds an array of
 * HealthMedicineInfoBean, which the setter stores by reference and the getter returns unchanged.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.HealthMedicineInfoBean;

/**
 * 药物指导请求返回类
 */

public class GetHealthMedicineResponse extends ControllerResponse {
    /**
     * @param bean 查询成功
     */
    private HealthMedicineInfoBean[] bean;

    public void setBean(HealthMedicineInfoBean[] bean) {
        this.bean = bean;
    }

    public HealthMedicineInfoBean[] getBean() {
        return bean;
    }
}
