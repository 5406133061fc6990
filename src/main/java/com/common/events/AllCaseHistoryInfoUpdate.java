/*
 * Carries three case-history strings (illHistory, mainDiag and pastHistory) together in one
 * mutable holder; each stays null until its own setter is called.
 */
package com.common.events;

/**
 *  总病史信息更新
 */
public class AllCaseHistoryInfoUpdate {
	private String illHistory;
	private String mainDiag;
	private String pastHistory;
	
	public void setIllHistory( String illHistory ) {
		this.illHistory = illHistory;
	}
	public String getIllHistory() {
		return illHistory;
	}
	public void setMainDiag( String mainDiag ) {
		this.mainDiag = mainDiag;
	}
	public String getMainDiag() {
		return mainDiag;
	}
	public void setPastHistory( String pastHistory ) {
		this.pastHistory = pastHistory;
	}
	public String getPastHistory() {
		return pastHistory;
	}
}
