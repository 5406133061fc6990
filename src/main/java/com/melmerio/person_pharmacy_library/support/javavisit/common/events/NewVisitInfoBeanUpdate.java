/*
 * A serializable update carrying one FMSVisitInfoBean, held by reference. Serializing the update
 * requires that bean's class to be serializable too.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSVisitInfoBean;

import java.io.Serializable;

/**
 * 问诊创建 后台到客户端
 *
 */
public class NewVisitInfoBeanUpdate implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private FMSVisitInfoBean visitBean;

	public void setVisitBean(FMSVisitInfoBean value)
	{
		this.visitBean = value;
	}
	
	public FMSVisitInfoBean getVisitBean()
	{
		return this.visitBean;
	}
}
