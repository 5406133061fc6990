/*
 * Holds a name and an array of TemplateDiagnoseBean2 entries, both null until set; the getter
 * hands back the stored array itself, so writes to it change this bean.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

public class TemplateDiagnoseBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private TemplateDiagnoseBean2[] bean2s;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TemplateDiagnoseBean2[] getBean2s() {
        return bean2s;
    }

    public void setBean2s(TemplateDiagnoseBean2[] bean2s) {
        this.bean2s = bean2s;
    }
}
