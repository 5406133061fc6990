/*
 * Carries health medicine entries as an array in a controller response. The field and accessors
 * use the prefix "helHealth", so serialized or reflective access must use that exact name.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.HealthMedicineBean;

public class HealthMedicineListResponse extends ControllerResponse {
    private HealthMedicineBean[] helHealthMedicineBeans;

    public void setHelHealthMedicineBeans(HealthMedicineBean[] helHealthMedicineBeans) {
        this.helHealthMedicineBeans = helHealthMedicineBeans;
    }

    public HealthMedicineBean[] getHelHealthMedicineBeans() {
        return helHealthMedicineBeans;
    }
}
