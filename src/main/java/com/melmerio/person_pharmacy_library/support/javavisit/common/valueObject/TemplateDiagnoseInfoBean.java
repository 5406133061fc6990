/*
 * Saves a diagnosis template as a name plus an array of section beans.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class TemplateDiagnoseInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    //诊断信息模板保存结构
    private String name;  //名称

    /**
     * Null until set; the setter keeps the caller's array, so later edits to its slots are visible
     * through the getter.
     */
    private DiagnoseSectionInfoBean[] sectionList;  //模板列表

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setSectionList(DiagnoseSectionInfoBean[] sectionList) {
        this.sectionList = sectionList;
    }

    public DiagnoseSectionInfoBean[] getSectionList() {
        return this.sectionList;
    }

}
