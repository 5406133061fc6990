/*
 * Carries check items as an array in a controller response; the getter hands back the exact array
 * passed to the setter, or null.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.CheckItemBean;

public class CheckItemResponse extends ControllerResponse {
    private CheckItemBean[] checkItemBeans;

    public void setCheckItemBeans(CheckItemBean[] checkItemBeans) {
        this.checkItemBeans = checkItemBeans;
    }

    public CheckItemBean[] getCheckItemBeans() {
        return checkItemBeans;
    }
}
