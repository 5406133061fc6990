/*
 * Holds the result of saving a Western medicine prescription: the full recipe bean, the
 * prescription code, date and int marker, plus an error message string and an array of error
 * message beans. Nothing in the class ties these fields together, so a reply can carry a recipe
 * and errors at once, and callers choose which fields to check.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.CpisErrorMsgBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FullWesternRecipeBean;

/**
 * 保存西药处方请求返回类
 */

public class SaveWesternRecipeResponse extends ControllerResponse {

    /**
     * @param bean        西药处方bean类
     * @param cpisErrorMsg 错误信息
     * @param dayRecipe    处方标识
     * @param recipeCode   处方编码
     * @param recipeDate   处方时间
     * @param cpisBeans    错误信息列表
     */
    private FullWesternRecipeBean bean;
    private String cpisErrorMsg;
    private int dayRecipe;
    private String recipeCode;
    /**
     * The date arrives as a String, so any parsing or format checking happens outside this class.
     */
    private String recipeDate;
    /**
     * Stored by reference like the other array fields in this package, and null rather than empty
     * when unset.
     */
    private CpisErrorMsgBean[] cpisBeans;

    public void setBean(FullWesternRecipeBean bean) {
        this.bean = bean;
    }

    public FullWesternRecipeBean getBean() {
        return bean;
    }

    public void setCpisErrorMsg(String cpisErrorMsg) {
        this.cpisErrorMsg = cpisErrorMsg;
    }

    public String getCpisErrorMsg() {
        return cpisErrorMsg;
    }

    public void setDayRecipe(int dayRecipe) {
        this.dayRecipe = dayRecipe;
    }

    public int getDayRecipe() {
        return dayRecipe;
    }

    public void setRecipeCode(String recipeCode) {
        this.recipeCode = recipeCode;
    }

    public String getRecipeCode() {
        return recipeCode;
    }

    public void setRecipeDate(String recipeDate) {
        this.recipeDate = recipeDate;
    }

    public String getRecipeDate() {
        return recipeDate;
    }

    public void setCpisBeans(CpisErrorMsgBean[] cpisBeans) {
        this.cpisBeans = cpisBeans;
    }

    public CpisErrorMsgBean[] getCpisBeans() {
        return cpisBeans;
    }
}
