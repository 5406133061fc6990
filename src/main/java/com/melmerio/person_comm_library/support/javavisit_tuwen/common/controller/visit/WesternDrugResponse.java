/*
 * Holds a single WesternDrugBean, not an array, in a ControllerResponse, unlike
 * WesternDrugListResponse. The bean is stored by reference and is null until setWesternDrugBeans
 * is called.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.WesternDrugBean;

public class WesternDrugResponse extends ControllerResponse {
    private WesternDrugBean westernDrugBeans;

    public void setWesternDrugBeans(WesternDrugBean westernDrugBeans) {
        this.westernDrugBeans = westernDrugBeans;
    }

    public WesternDrugBean getWesternDrugBeans() {
        return westernDrugBeans;
    }
}
