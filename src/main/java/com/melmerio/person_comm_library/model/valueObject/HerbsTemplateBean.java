/*
 * Describes a reusable herb template: name, scope, usage, remark, a diagnosis code and name, and
 * an int dayCount, in a serializable JavaBean with get/set pairs and no validation.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/*****************
 * 中草药模板
 */
public class HerbsTemplateBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * dayCount is an int, unlike the String day counts in RecipeDrugWesternBean and
     * RecipeHerbsHistoryBean, so it defaults to 0 and copying between them needs an explicit
     * conversion.
     */
    private int dayCount;
    /**
     * diagnoseCode and diagnoseName are set independently; nothing keeps the two matched.
     */
    private String diagnoseCode;
    private String diagnoseName;
    private String remark;
    private String scope;
    private String templateName;
    private String usage;

    public HerbsTemplateBean() {
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDiagnoseCode(String diagnoseCode) {
        this.diagnoseCode = diagnoseCode;
    }

    public String getDiagnoseCode() {
        return diagnoseCode;
    }

    public void setDiagnoseName(String diagnoseName) {
        this.diagnoseName = diagnoseName;
    }

    public String getDiagnoseName() {
        return diagnoseName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getScope() {
        return scope;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }


}
