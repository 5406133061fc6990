/*
 * Carries treatment data as two strings, the case record text and a disease list, with no
 * validation of either.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class SaveTreatmentInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String diagnoseInfo;  //病历信息数据

    /**
     * The disease list is held as one unparsed string, and this bean never splits or decodes it.
     */
    private String itemsJosn;  //疾病列表

    public void setDiagnoseInfo(String diagnoseInfo) {
        this.diagnoseInfo = diagnoseInfo;
    }

    public String getDiagnoseInfo() {
        return this.diagnoseInfo;
    }

    public void setItemsJosn(String itemsJosn) {
        this.itemsJosn = itemsJosn;
    }

    public String getItemsJosn() {
        return this.itemsJosn;
    }

}
