/*
 * Packs four arrays of dictionary entries into one controller response used to set up symptom
 * assessment, one array each for the advice, illness, main and past groups. Each setter keeps the
 * given reference and each getter returns it, so a group that is never set reads as null.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.DicByIdBean;

/**
 * 症状测评项初始化
 */
public class SymptomListResponse extends ControllerResponse {
    /**
     * All four groups use the same entry type as the DicByIdResponse lists and differ only by
     * field name.
     */
    private DicByIdBean[] zdAdviseItem;
    private DicByIdBean[] zdIllItem;
    private DicByIdBean[] zdMainItem;
    private DicByIdBean[] zdPastItem;

    public void setZdAdviseItem(DicByIdBean[] zdAdviseItem) {
        this.zdAdviseItem = zdAdviseItem;
    }

    public DicByIdBean[] getZdAdviseItem() {
        return zdAdviseItem;
    }

    public void setZdIllItem(DicByIdBean[] zdIllItem) {
        this.zdIllItem = zdIllItem;
    }

    public DicByIdBean[] getZdIllItem() {
        return zdIllItem;
    }

    public void setZdMainItem(DicByIdBean[] zdMainItem) {
        this.zdMainItem = zdMainItem;
    }

    public DicByIdBean[] getZdMainItem() {
        return zdMainItem;
    }

    public void setZdPastItem(DicByIdBean[] zdPastItem) {
        this.zdPastItem = zdPastItem;
    }

    public DicByIdBean[] getZdPastItem() {
        return zdPastItem;
    }
}
