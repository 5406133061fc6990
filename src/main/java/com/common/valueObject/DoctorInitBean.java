/*
 * Holds single begin, diagnose and end term strings plus leaveInfo and parameter strings, each
 * stored and returned unchanged and null until set. It keeps one string per term where
 * DoctorInfoBean keeps an array per term.
 */
package com.common.valueObject;

/*
* 医师初始术语信息
*/
public class DoctorInitBean {
	private String beginTerm;
	private String diagnoseTerm;
	private String endTerm;
	private String leaveInfo;
	private String parameter;
	public void setBeginTerm(String beginTerm) {
		this.beginTerm = beginTerm;
	}
	public String getBeginTerm() {
		return beginTerm;
	}
	public void setDiagnoseTerm(String diagnoseTerm) {
		this.diagnoseTerm = diagnoseTerm;
	}
	public String getDiagnoseTerm() {
		return diagnoseTerm;
	}
	public void setEndTerm(String endTerm) {
		this.endTerm = endTerm;
	}
	public String getEndTerm() {
		return endTerm;
	}
	public void setLeaveInfo(String leaveInfo) {
		this.leaveInfo = leaveInfo;
	}
	public String getLeaveInfo() {
		return leaveInfo;
	}
	public void setParameter(String parameter) {
		this.parameter = parameter;
	}
	public String getParameter() {
		return parameter;
	}
}
