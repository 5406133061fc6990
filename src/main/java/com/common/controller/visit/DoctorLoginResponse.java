/*
 * Bundles what a doctor login reply carries: the doctor's info bean, a room id, the server time,
 * past visits, leave info strings and diagnosis templates. Each field has a plain setter and
 * getter with no checks, and any field left unset reads as null.
 */
package com.common.controller.visit;

import com.common.valueObject.DoctorInfoBean;
import com.common.valueObject.HistoryVisitBean;
import com.common.valueObject.TemplateDiagnoseBean;

import framework.server.ControllerResponse;

public class DoctorLoginResponse extends ControllerResponse
{

	private DoctorInfoBean doctorInfo;
	private String roomId;
	/**
	 * A primitive long, so it reads 0 rather than null when setServerTime is never called.
	 */
	private long serverTime;
	/**
	 * The array fields here hold the caller's arrays by reference, not copies.
	 */
	private HistoryVisitBean[] historyVisitList;
	private String[] leaveInfos;
	private TemplateDiagnoseBean[] templateDiagnoses;

	public void setDoctorInfo(DoctorInfoBean doctorInfo) {
		this.doctorInfo = doctorInfo;
	}

	public DoctorInfoBean getDoctorInfo() {
		return doctorInfo;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}

	public long getServerTime() {
		return serverTime;
	}

	public void setHistoryVisitList(HistoryVisitBean[] historyVisitList) {
		this.historyVisitList = historyVisitList;
	}

	public HistoryVisitBean[] getHistoryVisitList() {
		return historyVisitList;
	}

	public void setLeaveInfos(String[] leaveInfos) {
		this.leaveInfos = leaveInfos;
	}

	public String[] getLeaveInfos() {
		return leaveInfos;
	}

	public void setTemplateDiagnoses(TemplateDiagnoseBean[] templateDiagnoses) {
		this.templateDiagnoses = templateDiagnoses;
	}

	public TemplateDiagnoseBean[] getTemplateDiagnoses() {
		return templateDiagnoses;
	}
	
}
