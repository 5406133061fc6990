/*
 * Response whose data is ChufangData, an empty subclass of ChufangResp, so every prescription
 * field is read through ChufangResp's members.
 */
package com.melmerio.app.common.beans.yzp;

import com.melmerio.core.model.bean.UserBaseBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.ChufangResp;

/**
 * 处方详情（处方内容见 ChufangResp，西药 Xiyao、草药 Caoyao 也在其中）
 */
public class ChufangBean extends UserBaseBean {

    private ChufangData data;

    public ChufangData getData() {
        return data;
    }

    public static class ChufangData extends ChufangResp {
    }
}
