/*
 * Wraps check-item records as an array in a controller response; the field holds whatever array
 * reference the setter receives and stays null until it is assigned.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.CheckItemRecordBean;

/*****
 *  检查记录
 */

public class CheckItemRecordResponse extends ControllerResponse {
    private CheckItemRecordBean[] checkItemRecordBeans;

    public void setCheckItemRecordBeans(CheckItemRecordBean[] checkItemRecordBeans) {
        this.checkItemRecordBeans = checkItemRecordBeans;
    }

    public CheckItemRecordBean[] getCheckItemRecordBeans() {
        return checkItemRecordBeans;
    }
}
