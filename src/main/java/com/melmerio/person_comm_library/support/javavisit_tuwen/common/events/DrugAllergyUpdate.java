/*
 * Holds one drug allergy text in a serializable object.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class DrugAllergyUpdate implements Serializable {
    private static final long serialVersionUID = 1L;
     /**
      * Null until set, and stored exactly as given.
      */
     private String drugAllergy;

    public void setDrugAllergy(String drugAllergy) {
        this.drugAllergy = drugAllergy;
    }

    public String getDrugAllergy() {
        return drugAllergy;
    }

}
