/*
 * Pairs a head-picture string with an int visitBy code; an unset headPic reads null and an unset
 * visitBy reads 0.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * 就诊人照片和类型
 */
public class FMSVisitByBean implements Serializable {

	private static final long serialVersionUID = 1L;
		
	private String headPic;       
	private int visitBy;       
	
	
	public void setHeadPic(String headPic){
		this.headPic = headPic;
	}          
	
	public String getHeadPic(){
		return this.headPic;
	}               
	
	
	public void setVisitBy(int visitBy){
		this.visitBy = visitBy;
	}          
	
	public int getVisitBy(){
		return this.visitBy;
	}          
		
}
