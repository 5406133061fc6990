/*
 * Holds the name, diagnosis code and name, and scope of a western template. These are the same
 * four descriptive fields TemplateRecipeWesternBean carries, without its codes or drug array. Each
 * field is a nullable string set and read through plain accessors, and the class is Serializable
 * with a fixed serialVersionUID.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

public class WesternTemplateBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String templateName;
    private String diagnoseCode;
    private String diagnoseName;
    private String scope;

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getDiagnoseCode() {
        return diagnoseCode;
    }

    public void setDiagnoseCode(String diagnoseCode) {
        this.diagnoseCode = diagnoseCode;
    }

    public String getDiagnoseName() {
        return diagnoseName;
    }

    public void setDiagnoseName(String diagnoseName) {
        this.diagnoseName = diagnoseName;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
