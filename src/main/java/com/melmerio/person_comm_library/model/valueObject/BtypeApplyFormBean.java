/*
 * Mutable serializable container for four free-text fields and an array of item codes, filled and
 * read only through plain setters and getters.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/**
 * B超检查申请单实体
 */

public class BtypeApplyFormBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String checkResult;
    private String remark;
    private String signs;
    private String summary;
    /**
     * A plain array rather than a collection. It is null until set and holds whatever codes the
     * caller passes, duplicates included.
     */
    private String[] itemCodeList;

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getCheckResult() {
        return this.checkResult;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setSigns(String signs) {
        this.signs = signs;
    }

    public String getSigns() {
        return this.signs;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setItemCodeList(String[] itemCodeList) {
        this.itemCodeList = itemCodeList;
    }

    /**
     * Returns the stored array itself, so callers can change the bean's contents through it.
     */
    public String[] getItemCodeList() {
        return this.itemCodeList;
    }

}
