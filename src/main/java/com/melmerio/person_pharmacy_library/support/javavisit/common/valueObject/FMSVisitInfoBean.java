/*
 * Groups the three nested beans, four strings and two numbers under one serializable object with
 * plain accessors. Nothing here links the fields to each other: recipeCount is not derived from
 * the recipe strings, and userBean is not checked against applyId.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * 复诊需携带的原就诊信息
 */
public class FMSVisitInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
		
      
	private String applyId;        
	/**
	 * This field, diagnoseBean and userBean are written along with this object by Java
	 * serialization, so their classes must be serializable whenever the fields are non-null.
	 */
	private FMSDoctorBean assitDoctorBean;     
	private FMSDiagnoseBean diagnoseBean;                            
	/**
	 * Both recipe strings are stored unparsed; this class never reads, validates or counts their
	 * contents.
	 */
	private String herbsRecipeJosn;                                  
	private String mainInfo;                                       
	private FMSUserBean userBean;                                 
	private String westernRecipeJosn; 
	/**
	 * A stored number only; nothing here counts it down, and 0 is also what an unset bean reports.
	 */
	private long  countDownSec;      //倒计时的秒数
	/**
	 * Set independently of the recipe strings; it reads 0 until a caller stores a value.
	 */
	private int  recipeCount;      //处方个数
	
	public void setApplyId(String applyId){
		this.applyId = applyId;
	}          
	
	public String getApplyId(){
		return this.applyId;
	}                  
	
	public void setAssitDoctorBean(FMSDoctorBean assitDoctorBean){
		this.assitDoctorBean = assitDoctorBean;
	}          
	
	public FMSDoctorBean getAssitDoctorBean(){
		return this.assitDoctorBean;
	}          
		
	public void setDiagnoseBean(FMSDiagnoseBean diagnoseBean){
		this.diagnoseBean = diagnoseBean;
	}          
	
	public FMSDiagnoseBean getDiagnoseBean(){
		return this.diagnoseBean;
	}          
	
	public void setHerbsRecipeJosn(String herbsRecipeJosn){
		this.herbsRecipeJosn = herbsRecipeJosn;
	}          
	
	public String getHerbsRecipeJosn(){
		return this.herbsRecipeJosn;
	}          
	
	public void  setMainInfo(String mainInfo){
		this.mainInfo = mainInfo;
	}          
	
	public String getMainInfo(){
		return this.mainInfo;
	}                     
	
	public void setUserBean(FMSUserBean userBean){
		this.userBean = userBean;
	}          
	
	public FMSUserBean getUserBean(){
		return this.userBean;
	}          
	
	
	public void setWesternRecipeJosn(String westernRecipeJosn){
		this.westernRecipeJosn = westernRecipeJosn;
	}          
	
	public String getWesternRecipeJosn(){
		return this.westernRecipeJosn;
	}
	
	public void setCountDownSec(long countDownSec){
		this.countDownSec = countDownSec;
	}          
	
	public long getCountDownSec(){
		return this.countDownSec;
	}
	
	public void setRecipeCount(int recipeCount){
		this.recipeCount = recipeCount;
	}          
	
	public int getRecipeCount(){
		return this.recipeCount;
	}
	 
}
