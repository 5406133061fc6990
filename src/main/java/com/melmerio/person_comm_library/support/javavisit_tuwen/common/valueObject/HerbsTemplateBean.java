/*
 * Holds one int and six strings through plain setters and getters. Each setter replaces its field
 * and each getter returns it, with no validation. The int reads 0 and the strings null until set.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class HerbsTemplateBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A primitive int: 0 when never set, and negative values are accepted because the setter has
     * no bound check.
     */
    private int dayCount;
    /**
     * diagnoseCode and diagnoseName are set independently, so nothing keeps the pair consistent;
     * setting one leaves the other as it was.
     */
    private String diagnoseCode;
    private String diagnoseName;
    private String remark;
    /**
     * Free text with no enforced set of values.
     */
    private String scope;
    private String templateName;
    private String usage;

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
