/*
 * Carries template health guidance entries as an array of FMSTHealthGuidanceInfoBean; setBeans
 * keeps the array reference as given and getBeans returns that same array, or null if nothing was
 * set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSTHealthGuidanceInfoBean;

/**
 * 获取模板健康指导请求返回类
 */

public class GetTemplateHealthGuidanceResponse extends ControllerResponse {

    /**
     * @param beans 返回内容
     */
    private FMSTHealthGuidanceInfoBean[] beans;

    public void setBeans(FMSTHealthGuidanceInfoBean[] beans) {
        this.beans = beans;
    }

    public FMSTHealthGuidanceInfoBean[] getBeans() {
        return beans;
    }
}
