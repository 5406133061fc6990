/*
 * Wraps herbal drug entries as an array in a controller response; the getter returns the same
 * array reference the setter stored, or null before any set.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.HerbsDrugBean;

public class HerbsDrugListResponse extends ControllerResponse {


    private HerbsDrugBean[] herbsDrugBeans;

    public void setHerbsDrugBeans(HerbsDrugBean[] herbsDrugBeans) {
        this.herbsDrugBeans = herbsDrugBeans;
    }

    public HerbsDrugBean[] getHerbsDrugBeans() {
        return herbsDrugBeans;
    }


}
