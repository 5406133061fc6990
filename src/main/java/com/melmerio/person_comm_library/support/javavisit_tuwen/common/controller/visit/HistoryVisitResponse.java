/*
 * Wraps an array of HistoryVisitBean in a ControllerResponse; the setter stores the reference and
 * the getter returns it unchanged, so a null or empty array passes straight through.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.HistoryVisitBean;

public class HistoryVisitResponse extends ControllerResponse {
    private HistoryVisitBean[] historyVisitList;

    public void setHistoryVisitList(HistoryVisitBean[] historyVisitList) {
        this.historyVisitList = historyVisitList;
    }

    public HistoryVisitBean[] getHistoryVisitList() {
        return historyVisitList;
    }
}
