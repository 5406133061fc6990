/*
 * A ControllerResponse reply carrying an array of visit-info beans together with a separate recipe
 * count.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSVisitInfoBean;

public class VisitInfoListResponse extends ControllerResponse {
    // 处方笺数量
    private int recipeCount;
    // 问诊信息列表
    private FMSVisitInfoBean[] fmsVisitInfoBeans;

    /**
     * The count is stored apart from the array, and nothing ties it to fmsVisitInfoBeans.length,
     * so the two values can differ.
     */
    public void setRecipeCount(int recipeCount) {
        this.recipeCount = recipeCount;
    }

    public int getRecipeCount() {
        return this.recipeCount;
    }

    public void setFmsVisitInfoBeans(FMSVisitInfoBean[] fmsVisitInfoBeans) {
        this.fmsVisitInfoBeans = fmsVisitInfoBeans;
    }

    public FMSVisitInfoBean[] getFmsVisitInfoBeans() {
        return this.fmsVisitInfoBeans;
    }
}
