/*
 * Holds one drug's catalog data as 41 String properties with matching setters and getters. No
 * field is numeric, so price, packing count, dosage and shelf life all arrive as text that callers
 * must parse. Every unset field reads null, and nothing relates one field to another.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * 药信息
 */
public class FMSWesternDrugBean implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay readable after fields are added; changing a field's
	 * type can still break reading of older data.
	 */
	private static final long serialVersionUID = 1L;

	private String adr ;          
	private String aliascn;                                         
	private String basemed;     
	private String buyUnit;   
	private String childrentaboo;          	  	            
	private String code;  
	private String codename; 
	private String commonUse;  
	private String composition;  
	private String contraindication; 
	/**
	 * dosage and dosageUnit are separate strings; combining them for display is left to callers.
	 */
	private String dosage; 
	private String dosageUnit;  
	private String drugattribute; 
	private String elderlytaboo; 
	private String formula;  
	private String gongneng;    
	private String interaction; 
	/**
	 * A String, unlike the int isreport in FMSUserBean, so its values must be compared as text.
	 */
	private String isReport;    
	private String leastUnit; 
	/**
	 * listimgUrl and titleimgUrl are stored as given; they are not checked or fetched here.
	 */
	private String listimgUrl;   
	private String medcare;    
	private String namecn;   
	private String nameen;  
	private String newotc;  
	private String note;  
	/**
	 * Text rather than an int, so a value such as "10" must be parsed before any arithmetic.
	 */
	private String packingNum;  
	private String pharmacology;  
	private String pinyin;    
	private String pregnantwomentaboo;   
	/**
	 * Text, so a value like "12.50" keeps its digits exactly as written; converting it to a number
	 * is up to the caller.
	 */
	private String price;                                   	                                            
	private String refcorpaddress;                           
	private String refdrugcompanyname;                         
	private String salesFlag;                         
	/**
	 * Free text; no duration format is enforced.
	 */
	private String shelflife;                        
	private String specification;                         
	private String standbyDosage;                         
	private String storage;                         
	private String titleimgUrl;                         
	private String unit;                         
	private String usage;                         
	private String yongfa;         
	
	/**
	 * Each setter stores its argument unchanged, null and empty included, and each getter returns
	 * what was last stored.
	 */
	public void setAdr(String adr){
		this.adr = adr;
	}     
	public String getAdr(){
		return this.adr;
	}
	
	public void setAliascn(String aliascn){
		this.aliascn = aliascn;
	}     
	public String getAliascn(){
		return this.aliascn;
	}
	
	public void setBasemed(String basemed){
		this.basemed = basemed;
	}     
	public String getBasemed(){
		return this.basemed;
	}
	
	public void setBuyUnit(String buyUnit){
		this.buyUnit = buyUnit;
	}     
	public String getBuyUnit(){
		return this.buyUnit;
	}
	
	public void setChildrentaboo(String childrentaboo){
		this.childrentaboo = childrentaboo;
	}     
	
	public String getChildrentaboo(){
		return this.childrentaboo;
	}
	
	public void setCode(String code){
		this.code = code;
	}     
	public String getCode(){
		return this.code;
	}
	
	public void setCodename(String codename){
		this.codename = codename;
	}     
	public String getCodename(){
		return this.codename;
	}
	
	public void setCommonUse(String commonUse){
		this.commonUse = commonUse;
	}     
	public String getCommonUse(){
		return this.commonUse;
	}
	
	public void setComposition(String composition){
		this.composition = composition;
	}     
	
	public String getComposition(){
		return this.composition;
	}
	
	public void setContraindication(String contraindication){
		this.contraindication = contraindication;
	}     
	
	public String getContraindication(){
		return this.contraindication;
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
	
	public void setDrugattribute(String drugattribute){
		this.drugattribute = drugattribute;
	}     
	public String getDrugattribute(){
		return this.drugattribute;
	}
	public void setElderlytaboo(String elderlytaboo){
		this.elderlytaboo = elderlytaboo;
	}     
	
	public String getElderlytaboo(){
		return this.elderlytaboo;
	}
	public void setFormula(String formula){
		this.formula = formula;
	}     
	
	public String getFormula(){
		return this.formula;
	}
	

	public void setGongneng(String gongneng){
		this.gongneng = gongneng;
	}     
	
	public String getGongneng(){
		return this.gongneng;
	}
	
	public void setInteraction(String interaction){
		this.interaction = interaction;
	}     
	
	public String getInteraction(){
		return this.interaction;
	}
	
	public void setIsReport(String isReport){
		this.isReport = isReport;
	}     
	
	public String getIsReport(){
		return this.isReport;
	}
	
	public void setLeastUnit(String leastUnit){
		this.leastUnit = leastUnit;
	}     
	
	public String getLeastUnit(){
		return this.leastUnit;
	}
	public void setListimgUrl(String listimgUrl){
		this.listimgUrl = listimgUrl;
	}     
	
	public String getListimgUrl(){
		return this.listimgUrl;
	}
	public void setMedcare(String medcare){
		this.medcare = medcare;
	}     
	public String getMedcare(){
		return this.medcare;
	}
	public void setNamecn(String namecn){
		this.namecn = namecn;
	}     
	public String getNamecn(){
		return this.namecn;
	}
	public void setNameen(String nameen){
		this.nameen = nameen;
	}     
	public String getNameen(){
		return this.nameen;
	}
	public void setNewotc(String newotc){
		this.newotc = newotc;
	}     
	public String getNewotc(){
		return this.newotc;
	}
	public void setNote(String note){
		this.note = note;
	}     
	public String getNote(){
		return this.note;
	}
	
	public void setPackingNum(String packingNum){
		this.packingNum = packingNum;
	}     
	
	public String getPackingNum(){
		return this.packingNum;
	}
	
	public void setPharmacology(String pharmacology){
		this.pharmacology = pharmacology;
	}     
	
	public String getPharmacology(){
		return this.pharmacology;
	}
	
	public void setPinyin(String pinyin){
		this.pinyin = pinyin;
	}     
	
	public String getPinyin(){
		return this.pinyin;
	}
	
	/**
	 * The children, elderly and pregnant-women taboo strings are independent fields; nothing here
	 * combines or checks them.
	 */
	public void setPregnantwomentaboo(String pregnantwomentaboo){
		this.pregnantwomentaboo = pregnantwomentaboo;
	}     
	public String getPregnantwomentaboo(){
		return this.pregnantwomentaboo;
	}
	
	public void setPrice(String price){
		this.price = price;
	}     
	public String getPrice(){
		return this.price;
	}
		                                               	                                                                                            
	public void setRefcorpaddress(String refcorpaddress){
		this.refcorpaddress = refcorpaddress;
	}     
	public String getRefcorpaddress(){
		return this.refcorpaddress;
	}
	
	public void setRefdrugcompanyname(String refdrugcompanyname){
		this.refdrugcompanyname = refdrugcompanyname;
	}     
	public String getRefdrugcompanyname(){
		return this.refdrugcompanyname;
	}
	
	public void setSalesFlag(String salesFlag){
		this.salesFlag = salesFlag;
	}     
	
	public String getSalesFlag(){
		return this.salesFlag;
	}
	
	public void setShelflife(String shelflife){
		this.shelflife = shelflife;
	}     
	
	public String getShelflife(){
		return this.shelflife;
	}
	
	public void setSpecification(String specification){
		this.specification = specification;
	}     
	public String getSpecification(){
		return this.specification;
	}
	
	public void setStandbyDosage(String standbyDosage){
		this.standbyDosage = standbyDosage;
	}     
	public String getStandbyDosage(){
		return this.standbyDosage;
	}
	
	public void setStorage(String storage){
		this.storage = storage;
	}     
	
	public String getStorage(){
		return this.storage;
	}
	
	public void setTitleimgUrl(String titleimgUrl){
		this.titleimgUrl = titleimgUrl;
	}     
	
	public String getTitleimgUrl(){
		return this.titleimgUrl;
	}
	
	public void setUnit(String unit){
		this.unit = unit;
	}     
	public String getUnit(){
		return this.unit;
	}
	
	public void setUsage(String usage){
		this.usage = usage;
	}     
	public String getUsage(){
		return this.usage;
	}
	
	/**
	 * usage and yongfa are separate fields, so setting one leaves the other unchanged.
	 */
	public void setYongfa(String yongfa){
		this.yongfa = yongfa;
	}     
	
	public String getYongfa(){
		return this.yongfa;
	}

}
