/*
 * Pairs one history text with an int type code; both keep their defaults, null and 0, until their
 * setters run.
 */
package com.common.events;

/**
 *  病史信息更新
 */
public class CaseHistoryInfoUpdate {
	private String info;
	private int infoType;
	
	public void setInfo( String info ) {
		this.info = info;
	}
	public String getInfo() {
		return info;
	}
	public void setInfoType( int infoType ) {
		this.infoType = infoType;
	}
	public int getInfoType() {
		return infoType;
	}
	public CaseHistoryInfoUpdate(){
		
	}
}
