/*
 * Request to change an account balance, keyed by an application id together with a deduction flag.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class UpdateAccountBean implements Serializable {
    private static final long serialVersionUID = 1L;
    //修改账户余额

    private int isDeduction;  //当applyId存在且有效时，该参数无效

    private String applyId;

    /**
     * The flag is an int that defaults to 0 when unset; this bean stores any value and never
     * checks applyId itself.
     */
    public void setIsDeduction(int isDeduction) {
        this.isDeduction = isDeduction;
    }

    public int getIsDeduction() {
        return this.isDeduction;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return this.applyId;
    }

}
