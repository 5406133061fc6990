/*
 * A serializable update pairing a doctor's guidance text with an array of FMSCheckListBean
 * entries.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSCheckListBean;

import java.io.Serializable;

/**
 * 问诊更新 后台到客户端
 *
 */
public class HealthGuidanceUpdate implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private String doctorGuidance;
	
	public void setDoctorGuidance(String value)
	{
		this.doctorGuidance = value;
	}
	
	public String getDoctorGuidance()
	{
		return this.doctorGuidance;
	}
	
	/**
	 * 建议药品信息
	 */
	private FMSCheckListBean[] drugs;
	
	/**
	 * The array is kept by reference, not copied, so edits made to it after this call appear in
	 * getDrugs. An empty array and null stay distinct.
	 */
	public void setDrugs(FMSCheckListBean[] value)
	{
		this.drugs = value;
	}
	
	public FMSCheckListBean[] getDrugs()
	{
		return this.drugs;
	}
}
