package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;

import java.io.Serializable;

/**
 * 
 * 赤脚医生接诊申请（罗盘）
 *
 */
public class DoctorAcceptTriageEvent implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * 申请医生详细信息
	 */
	private FMSDoctorBean applyDoctorData;

	/**
	 * 分诊申请信息
	 */
	private String applyMsg;
	
	/**
	 * 分诊医生详细信息
	 */
	private FMSDoctorBean triageDoctorData;

	/**
	 * @param applyDoctorData the applyDoctorData to set
	 */
	public void setApplyDoctorData(FMSDoctorBean applyDoctorData) {
		// applyDoctorData and triageDoctorData share the type FMSDoctorBean, so passing one in
		// place of the other still compiles.
		this.applyDoctorData = applyDoctorData;
	}

	/**
	 * @return the applyDoctorData
	 */
	public FMSDoctorBean getApplyDoctorData() {
		return applyDoctorData;
	}

	/**
	 * @param applyMsg the applyMsg to set
	 */
	public void setApplyMsg(String applyMsg) {
		// applyMsg is stored as given. Null and empty are both accepted.
		this.applyMsg = applyMsg;
	}

	/**
	 * @return the applyMsg
	 */
	public String getApplyMsg() {
		return applyMsg;
	}

	/**
	 * @param triageDoctorData the triageDoctorData to set
	 */
	public void setTriageDoctorData(FMSDoctorBean triageDoctorData) {
		this.triageDoctorData = triageDoctorData;
	}

	/**
	 * @return the triageDoctorData
	 */
	public FMSDoctorBean getTriageDoctorData() {
		return triageDoctorData;
	}		
}
