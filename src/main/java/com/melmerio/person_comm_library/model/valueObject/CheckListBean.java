/*
 * Holds a code and a name string plus an int checkType; checkType is 0 until set, so 0 also stands
 * for an unset value, while code and name start null.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

public class CheckListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private int checkType;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }
}
