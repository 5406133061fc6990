/*
 * Holds the usage details of an herbal prescription, a day count and two text fields.
 * FullHerbsRecipeBean carries one instance in its usageInfo field.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class HerbsUsageBean implements Serializable
{
	private static final long serialVersionUID = 1L;

	//天数
	private int dayCount;
	//备注
	private String remark;
	//使用说明
	private String usage;
	
	/**
	 * Any int, including 0 or a negative number, is stored; 0 is also the value when it is never
	 * set.
	 */
	public void setDayCount(int dayCount) {
		this.dayCount = dayCount;
	}
	public int getDayCount() {
		return dayCount;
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
