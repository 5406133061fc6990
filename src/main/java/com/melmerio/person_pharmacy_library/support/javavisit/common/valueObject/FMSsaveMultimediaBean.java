/*
 * Carries three text values for a multimedia save request: a doctor upload path code, a user
 * upload path code and a hospital name. Each passes through a plain getter and setter with no
 * validation, and reads null until it is set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class FMSsaveMultimediaBean implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	//医生上传多媒体数据路径编码
	private String doctorPublishPathCode;
	//用户上传多媒体数据路径编码
	private String userPublishPathCode;
	//医院名称
	private String hospitalName;
	
	public void setDoctorPublishPathCode(String doctorPublishPathCode) {
		this.doctorPublishPathCode = doctorPublishPathCode;
	}
	public String getDoctorPublishPathCode() {
		return doctorPublishPathCode;
	}
	public void setUserPublishPathCode(String userPublishPathCode) {
		this.userPublishPathCode = userPublishPathCode;
	}
	public String getUserPublishPathCode() {
		return userPublishPathCode;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public String getHospitalName() {
		return hospitalName;
	}

}
