/*
 * Carries the doctor's guidance text together with a list of drugs.
 */
package com.common.events;

import com.common.valueObject.CheckListBean;

/**
 * 医生医嘱更新消息
 */
public class HealthGuidanceUpdate {
	private String doctorGuidance;			// 医嘱
	/**
	 * Typed as CheckListBean[], the same element type CheckListUpdate uses for checks; the array
	 * is kept by reference.
	 */
	private CheckListBean[] drugs;

	public void setDoctorGuidance( String doctorGuidance ) {
		this.doctorGuidance = doctorGuidance;
	}

	public String getDoctorGuidance() {
		return doctorGuidance;
	}

	public void setDrugs( CheckListBean[] drugs ) {
		this.drugs = drugs;
	}

	public CheckListBean[] getDrugs() {
		return drugs;
	}
}
