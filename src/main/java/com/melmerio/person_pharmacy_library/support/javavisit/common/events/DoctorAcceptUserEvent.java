package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;

import java.io.Serializable;

/**
 * 赤脚医生接诊申请（铃铛）
 *
 */
public class DoctorAcceptUserEvent implements Serializable {
    
    private static final long serialVersionUID = 1L;

    /**
     * 申请医生详细信息
     */
    private FMSDoctorBean applyDoctorData;

    /**
     * 分诊编号
     */
    private String applyID;
    
    /**
     * 分诊医生详细信息
     */
    private FMSDoctorBean triageDoctorData;

	/**
	 * @param applyDoctorData the applyDoctorData to set
	 */
	public void setApplyDoctorData(FMSDoctorBean applyDoctorData) {
		// Same type as triageDoctorData, so a swap of the two still compiles.
		this.applyDoctorData = applyDoctorData;
	}

	/**
	 * @return the applyDoctorData
	 */
	public FMSDoctorBean getApplyDoctorData() {
		return applyDoctorData;
	}

	/**
	 * @param applyID the applyID to set
	 */
	public void setApplyID(String applyID) {
		// applyID is a String and is not checked here, so null or empty values pass through
		// unchanged.
		this.applyID = applyID;
	}

	/**
	 * @return the applyID
	 */
	public String getApplyID() {
		return applyID;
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
