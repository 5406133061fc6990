/*
 * Reports three boolean submission states for a saved diagnosis on top of ControllerResponse. Each
 * flag is independent and stays false until its setter is called.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 保存诊断返回数据
 */

public class SaveDiagnoseResponse extends ControllerResponse {

    // 健康指导提交状态
    private boolean healthFlag;
    // 中药处方提交状态
    private boolean recipeHerbFlag;
    // 西药处方提交状态
    private boolean recipeWesternFlag;

    /**
     * Setting one flag leaves the other two unchanged, so a caller must set all three to report a
     * full save.
     */
    public void setHealthFlag(boolean healthFlag) {
        this.healthFlag = healthFlag;
    }

    public boolean getHealthFlag() {
        return healthFlag;
    }

    public void setRecipeHerbFlag(boolean recipeHerbFlag) {
        this.recipeHerbFlag = recipeHerbFlag;
    }

    public boolean getRecipeHerbFlag() {
        return recipeHerbFlag;
    }

    public void setRecipeWesternFlag(boolean recipeWesternFlag) {
        this.recipeWesternFlag = recipeWesternFlag;
    }

    public boolean getRecipeWesternFlag() {
        return recipeWesternFlag;
    }

}
