/*
 * Response that adds one herbal recipe bean to the shared controller response fields; the bean
 * stays null until set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import com.melmerio.core.request.socket.ControllerResponse;

public class SaveHerbsRecipeResponse extends ControllerResponse {

    private FullHerbsRecipeBean bean;

    public void setBean(FullHerbsRecipeBean bean) {
        this.bean = bean;
    }

    public FullHerbsRecipeBean getBean() {
        return this.bean;
    }

}
