/*
 * Holds doctor search input made of a search key, a client id and a department name, each null
 * until its setter runs.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class SearchDoctorBean implements Serializable {
    private static final long serialVersionUID = 1L;
    //搜索医生

    private String searchKey;

    private String clientId;

    /**
     * No department is required here; a null value is stored and returned as is.
     */
    private String bigDeptName;

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSearchKey() {
        return this.searchKey;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return this.clientId;
    }

    public void setBigDeptName(String bigDeptName) {
        this.bigDeptName = bigDeptName;
    }

    public String getBigDeptName() {
        return this.bigDeptName;
    }

}
