/*
 * Returns diagnosis records as an array inside a controller response; the setter keeps the given
 * array reference and the getter returns it, or null when never set.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.DiagnoseRecordBean;

public class DiagnoseRecordResponse extends ControllerResponse {
    private DiagnoseRecordBean[] diagnoseRecordBeans;

    public void setDiagnoseRecordBeans(DiagnoseRecordBean[] diagnoseRecordBeans) {
        this.diagnoseRecordBeans = diagnoseRecordBeans;
    }

    public DiagnoseRecordBean[] getDiagnoseRecordBeans() {
        return diagnoseRecordBeans;
    }
}
