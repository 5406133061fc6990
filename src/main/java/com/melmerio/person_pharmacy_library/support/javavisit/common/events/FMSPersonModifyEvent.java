/*
 * A serializable wrapper around one FMSPersonModifyBean, set and read through a single accessor
 * pair. The setter keeps the caller's reference rather than a copy.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSPersonModifyBean;

import java.io.Serializable;

/**
 * 问诊更新 后台到客户端
 *
 */
public class FMSPersonModifyEvent implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * 资料
	 */
	private FMSPersonModifyBean bean;
	
	public void setBean(FMSPersonModifyBean value)
	{
		this.bean = value;
	}
	
	public FMSPersonModifyBean getBean()
	{
		return this.bean;
	}
}
