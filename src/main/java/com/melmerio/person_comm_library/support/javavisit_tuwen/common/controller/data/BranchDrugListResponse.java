/*
 * Carries an array of branch drug entries in a controller response; the setter stores the caller's
 * array reference and the getter returns that same array, or null if it was never set.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.BranchDrugListBean;

public class BranchDrugListResponse extends ControllerResponse {
    private BranchDrugListBean[] branchDrugListBeans;

    public void setBranchDrugListBeans(BranchDrugListBean[] branchDrugListBeans) {
        this.branchDrugListBeans = branchDrugListBeans;
    }

    public BranchDrugListBean[] getBranchDrugListBeans() {
        return branchDrugListBeans;
    }
}
