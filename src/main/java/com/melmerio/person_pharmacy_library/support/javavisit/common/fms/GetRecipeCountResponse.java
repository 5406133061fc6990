/*
 * Carries a single prescription count as an int; setRecipeCount stores it and getRecipeCount
 * returns it, giving 0 both when the field is unset and when the count is zero.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 获取处方数请求返回类
 */

public class GetRecipeCountResponse extends ControllerResponse {

    /**
     * @param recipeCount 处方数量
     */
    private int recipeCount;

    public void setRecipeCount(int recipeCount) {
        this.recipeCount = recipeCount;
    }

    public int getRecipeCount() {
        return recipeCount;
    }
}
