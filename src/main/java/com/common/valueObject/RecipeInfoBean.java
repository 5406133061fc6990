/*
 * Holds a day count, a diagnosis text, a remark and a usage text with plain accessors; dayCount is
 * an int defaulting to 0 and the strings default to null.
 */
package com.common.valueObject;

public class RecipeInfoBean {
    private int dayCount;
    private String diagnose;
    private String remark;
    private String usage;

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }
}
