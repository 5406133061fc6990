/*
 * Carries two String arrays, btypeApplyList and ecgApplyList, on top of ControllerResponse, each
 * set and read on its own. Both are stored by reference and stay null until their setters run.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;

public class UpdateCheckListResponse extends ControllerResponse {
    private String[] btypeApplyList;
    private String[] ecgApplyList;

    public void setBtypeApplyList(String[] btypeApplyList) {
        this.btypeApplyList = btypeApplyList;
    }

    public String[] getBtypeApplyList() {
        return btypeApplyList;
    }

    public void setEcgApplyList(String[] ecgApplyList) {
        this.ecgApplyList = ecgApplyList;
    }

    public String[] getEcgApplyList() {
        return ecgApplyList;
    }
}
