/*
 * Holds thirteen values for one drug entry (name, code, category, dosage and unit, frequency,
 * usage, advice, specification, price, buy count and unit, day count) behind plain accessors. Only
 * buyCount and dayCount are ints, and nothing here derives one value from another.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * 药信息
 */
public class FMSWesternDrugListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String advice ;
	/**
	 * Reads 0 until set. Nothing here derives it from dayCount, dosage or frequency, and negative
	 * values are accepted.
	 */
	private int buyCount;                               
	private String buyUnit;     
	private String code;     
	private String categoryChild;
	/**
	 * An int that defaults to 0; no range check is made.
	 */
	private int dayCount;   
	private String dosage;        	  	            
	private String dosageUnit;  
	/**
	 * Free text; no schedule format is parsed or enforced.
	 */
	private String frequency; 
	private String namecn;  
	/**
	 * Text while buyCount is an int, so a line total needs price parsed first; for example, "3.5"
	 * with buyCount 4 gives 14.0 once parsed.
	 */
	private String price;                  	                                            
	private String usage;          
	private String specification;          
	
	public void setAdvice(String advice){
		this.advice = advice;
	}     
	
	public String getAdvice(){
		return this.advice;
	}
	
	public void setBuyCount(int buyCount){
		this.buyCount = buyCount;
	}     
	public int getBuyCount(){
		return this.buyCount;
	}
	
	public void setBuyUnit(String buyUnit){
		this.buyUnit = buyUnit;
	}     
	public String getBuyUnit(){
		return this.buyUnit;
	}
	

	
	/**
	 * Shares its name with code in FMSWesternDrugBean, but no link between the two is enforced
	 * here.
	 */
	public void setCode(String code){
		this.code = code;
	}     
	public String getCode(){
		return this.code;
	}

	
	public void setDayCount(int dayCount){
		this.dayCount = dayCount;
	}     
	public int getDayCount(){
		return this.dayCount;
	}
	
	public void setDosage(String dosage){
		this.dosage = dosage;
	}     
	
	public String getDosage(){
		return this.dosage;
	}
	
	public void setDosageUnit(String dosageUnit){
		this.dosageUnit = dosageUnit;
	}     
	public String getDosageUnit(){
		return this.dosageUnit;
	}
	
	public void setFrequency(String frequency){
		this.frequency = frequency;
	}     
	
	public String getFrequency(){
		return this.frequency;
	}
	public void setNamecn(String namecn){
		this.namecn = namecn;
	}     
	
	public String getNamecn(){
		return this.namecn;
	}
	
	public void setPrice(String price){
		this.price = price;
	}     
	
	public String getPrice(){
		return this.price;
	}
	
	public void setUsage(String usage){
		this.usage = usage;
	}     
	
	public String getUsage(){
		return this.usage;
	}
	
	/**
	 * Stores the category text as given; it is not checked against any list of categories.
	 */
	public void setCategoryChild(String categoryChild){
		this.categoryChild = categoryChild;
	}     
	
	public String getCategoryChild(){
		return this.categoryChild;
	}
	 
	public void setSpecification(String specification){
		this.specification = specification;
	}     
	
	public String getSpecification(){
		return this.specification;
	}
}
