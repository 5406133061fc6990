/*
 * Wraps an array of PharmCategoryBean in a ControllerResponse. The array is held by reference, so
 * it is null until set and the getter returns the very array that was passed in.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.PharmCategoryBean;

public class DrugCategoryResponse extends ControllerResponse {
    private PharmCategoryBean[] pharmCategoryBeans;

    public void setPharmCategoryBeans(PharmCategoryBean[] pharmCategoryBeans) {
        this.pharmCategoryBeans = pharmCategoryBeans;
    }

    public PharmCategoryBean[] getPharmCategoryBeans() {
        return pharmCategoryBeans;
    }
}
