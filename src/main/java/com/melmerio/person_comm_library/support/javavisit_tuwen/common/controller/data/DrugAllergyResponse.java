/*
 * Holds drug-allergy entries as an array in a controller response; the setter stores the caller's
 * array reference, and the getter returns it, or null if it was never set.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.DrugAllergyBean;

public class DrugAllergyResponse extends ControllerResponse {
    private DrugAllergyBean[] drugAllergyBeans;

    public void setDrugAllergyBeans(DrugAllergyBean[] drugAllergyBeans) {
        this.drugAllergyBeans = drugAllergyBeans;
    }

    public DrugAllergyBean[] getDrugAllergyBeans() {
        return drugAllergyBeans;
    }
}
