/*
 * Extends BaseTResp with BingliResp as its type argument, adding a conclusion int and a list of
 * HealthGuidanceResp.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import com.melmerio.person_comm_library.model.bean.HealthGuidanceResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:除病历详情外的其他参数
 */
public class BingliOtherResp extends BaseTResp<BingliResp> implements Serializable {
    /**
     * conclusion is an int, so it reads 0 when never set. This health_guidance is a separate field
     * from the one inside BingliResp, and setting one does not fill the other.
     */
    private int conclusion;
    private List<HealthGuidanceResp> health_guidance;

    public List<HealthGuidanceResp> getHealth_guidance() {

        return health_guidance;
    }

    public void setHealth_guidance(List<HealthGuidanceResp> health_guidance) {
        this.health_guidance = health_guidance;
    }

    public int getConclusion() {

        return conclusion;
    }

    public void setConclusion(int conclusion) {
        this.conclusion = conclusion;
    }
}
