/*
 * Holds one person's health profile as ten independent string fields, each with a plain getter and
 * setter and no validation or conversion. Numeric readings such as height, weight, glucose and
 * both pressures are kept as text, so any arithmetic or range check must parse them elsewhere.
 */
package com.melmerio.app.common.beans.bean.healthinfo;

public class UserInfoEndData {

	/**
	 * Every field starts as null and stays null until its setter runs, so readers must handle null
	 * for any value that was never supplied.
	 */
	private String uid;
	private String real_name;
	private String occupation;
	private String height;
	/**
	 * Height and weight are not linked or checked against each other, and setting one leaves every
	 * other field unchanged.
	 */
	private String weight;
	private String fasting_plasma_glucose;
	private String blood_sugar;
	private String systolic_pressure;
	private String diastolic_pressure;
	private String mhi;
	public void setUid(String uid){
		this.uid = uid;
	}
	public String getUid(){
		return this.uid;
	}
	public void setReal_name(String real_name){
		this.real_name = real_name;
	}
	public String getReal_name(){
		return this.real_name;
	}
	public void setOccupation(String occupation){
		this.occupation = occupation;
	}
	public String getOccupation(){
		return this.occupation;
	}
	public void setHeight(String height){
		this.height = height;
	}
	public String getHeight(){
		return this.height;
	}
	public void setWeight(String weight){
		this.weight = weight;
	}
	public String getWeight(){
		return this.weight;
	}
	public void setFasting_plasma_glucose(String fasting_plasma_glucose){
		this.fasting_plasma_glucose = fasting_plasma_glucose;
	}
	public String getFasting_plasma_glucose(){
		return this.fasting_plasma_glucose;
	}
	public void setBlood_sugar(String blood_sugar){
		this.blood_sugar = blood_sugar;
	}
	public String getBlood_sugar(){
		return this.blood_sugar;
	}
	public void setSystolic_pressure(String systolic_pressure){
		this.systolic_pressure = systolic_pressure;
	}
	public String getSystolic_pressure(){
		return this.systolic_pressure;
	}
	public void setDiastolic_pressure(String diastolic_pressure){
		this.diastolic_pressure = diastolic_pressure;
	}
	public String getDiastolic_pressure(){
		return this.diastolic_pressure;
	}
	public void setMhi(String mhi){
		this.mhi = mhi;
	}
	public String getMhi(){
		return this.mhi;
	}

}
