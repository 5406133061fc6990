/*
 * Holds one patient's visit record as mutable, serializable properties, each read and written only
 * through its own setter and getter, with no checks or conversion. Most values are Strings,
 * including age, weight and the visit and birth dates, so callers must parse them, and an unset
 * String reads null. The flags and codes are ints or a boolean, so an unset one reads 0 or false.
 * The bean nests a base-info bean and is itself nested as userBean in FMSVisitInfoBean, and
 * toString flattens every instance field into one line.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * 就诊者信息
 */
public class FMSUserBean implements Serializable {

	/**
	 * Fixed at 1, so Java serialization still accepts streams written before fields were added;
	 * changing a field's type can still make older serialized instances fail to load.
	 */
	private static final long serialVersionUID = 1L;
		
	/**
	 * Age is kept as text, so numeric comparisons need a parse first, and null means it was never
	 * set.
	 */
	private String age;       
	private String applyID;       
	private String applyMsg;
	
	/**
	 * A nested bean; Java serialization of this object also writes baseInfo, so its class must be
	 * serializable whenever this field is non-null.
	 */
	private FMSBaseInfoBean baseInfo; 
	
	private String censusAddress;     //户籍地址
	private String clientPrivacyNote; //就诊者需要保密信息

	private String corporation;
	/**
	 * crideCode and cridCode further down are two separate fields with separate accessors, so
	 * setting one never fills the other.
	 */
	private String crideCode;                //正式身份证         
	private String drugstoreAddress; 
	private String drugstoreName;            
	private String drugstorePhone;    
	private String isMarriage;        //婚姻状态         
	private String jobType; 
	private String location;     
	/**
	 * An int with no codes defined in this class; a bean whose setter was never called reports 0.
	 */
	private int    paytype;     		 			
	private String platformName;  
	private String sourceNote;                        
	private String visitDoctorID;              
	private String visitMemberAdress;  
	private String visitPhone;                   
	private String visitTicket;  
	/**
	 * Stored as given; no date or time format is enforced here.
	 */
	private String visitTime; //预约就诊时间   
	private String weight;          
	private String ypAllergic;    //服药过敏史       
	/**
	 * Being a boolean, its getter uses the JavaBeans is-prefix (isTriage) rather than get, and it
	 * starts as false.
	 */
	private boolean triage;       //是否传递了分诊消息     
	/**
	 * Unset, this reads 0, which is not 1, so a check for 1 treats such a bean as the negative
	 * case.
	 */
	private int isDoctorTeam;     //是否是团队接单 1:是    
	
	private String accessToken;     
	private String userHeadPic;  
	private String clinicLevel;  //就医类型 
	private String familyMember;  
	private String cridCode;
	
	private String infection;		//传染病
	/**
	 * Java's default of 0 matches neither documented value, so 0 marks a bean whose report flag
	 * was never set.
	 */
	private int isreport; 			//是否报告   1：是     2：否 
	private String reportDiagnose; 			//诊断
	/**
	 * Kept as a String, so the documented values must be compared as the text "1" or "0", unlike
	 * the int userType below.
	 */
	private String isNew;			//是否新病程1新，0旧
	/**
	 * The default 0 is the same as the documented first-visit value, so a bean whose setter was
	 * never called cannot be told apart from an explicit first visit.
	 */
	private int userType;	    //用户类型0初诊，1复诊
	/**
	 * An int flag that reads 0 until set.
	 */
	private int bespeakApply;   //是否已预约号源的已申请的用户
	/**
	 * An int with no values defined here; it reads 0 until set.
	 */
	private int isIOS;
	private String carryDrugs; // 应患者要求，是否带药
	/**
	 * As with userType, the default 0 equals the documented first value, so an unset bean reads as
	 * that consultation type.
	 */
	private int consultType;    //   0快速问诊  1预约问诊
	private String measureId;//预约的就诊时间段id
	private String brithDate;
	/**
	 * An int count or flag that reads 0 until a setter stores something else.
	 */
	private  int hasMessage;   //判断消息盒子未读消息
	private String visitMemberID;
	
	/**
	 * Every setter stores its argument as given, null and empty strings included, and the matching
	 * getter returns that same reference.
	 */
	public void setAge(String age){
		this.age = age;
	}          
	
	public String getAge(){
		return this.age;
	}          
	
	public void setApplyID(String applyID){
		this.applyID = applyID;
	}          
	
	public String getApplyID(){
		return this.applyID;
	}          
	
	public void  setApplyMsg(String applyMsg){
		this.applyMsg = applyMsg;
	}          
	
	public String getApplyMsg(){
		return this.applyMsg;
	}          
	
	/**
	 * Keeps the caller's reference rather than a copy, so later changes made through that
	 * reference are visible here.
	 */
	public void setBaseInfo(FMSBaseInfoBean baseInfo){
		this.baseInfo = baseInfo;
	}          
	
	public FMSBaseInfoBean getBaseInfo(){
		return this.baseInfo;
	}          
	
	public void setCensusAddress(String censusAddress){
		this.censusAddress = censusAddress;
	}          
	
	public String getCensusAddress(){
		return this.censusAddress;
	}          

	public void setClientPrivacyNote(String clientPrivacyNote){
		this.clientPrivacyNote = clientPrivacyNote;
	}          
	
	public String getClientPrivacyNote(){
		return this.clientPrivacyNote;
	}          
	
	public void setCorporation(String corporation){
		this.corporation = corporation;
	}          
	
	public String getCorporation(){
		return this.corporation;
	}          
	
	public void setCrideCode(String crideCode){
		this.crideCode = crideCode;
	}          
	
	public String getCrideCode(){
		return this.crideCode;
	}          
	
	public void setDrugstoreAddress(String drugstoreAddress){
		this.drugstoreAddress = drugstoreAddress;
	}          
	
	public String getDrugstoreAddress(){
		return this.drugstoreAddress;
	}          
	
	public void setDrugstoreName(String drugstoreName){
		this.drugstoreName = drugstoreName;
	}          
	
	public String getDrugstoreName(){
		return this.drugstoreName;
	}          
	
	public void setDrugstorePhone(String drugstorePhone){
		this.drugstorePhone = drugstorePhone;
	}          
	
	public String getDrugstorePhone(){
		return this.drugstorePhone;
	}          
	
	public void setIsMarriage(String isMarriage){
		this.isMarriage = isMarriage;
	}          
	
	public String getIsMarriage(){
		return this.isMarriage;
	}          
	
	public void setJobType(String jobType){
		this.jobType = jobType;
	}          
	
	public String getJobType(){
		return this.jobType;
	}          
	
	public void setLocation(String location){
		this.location = location;
	}          
	
	public String getLocation(){
		return this.location;
	}       
	
	/**
	 * Accepts any int, negative values included; no range check is made.
	 */
	public void setPaytype(int paytype){
		this.paytype = paytype;
	}          
	
	public int getPaytype(){
		return this.paytype;
	}          
	
	public void setPlatformName(String platformName){
		this.platformName = platformName;
	}          
	
	public String getPlatformName(){
		return this.platformName;
	}          
	
	public void setSourceNote(String sourceNote){
		this.sourceNote = sourceNote;
	}          
	
	public String getSourceNote(){
		return this.sourceNote;
	}          
		
	public void setVisitDoctorID(String visitDoctorID){
		this.visitDoctorID = visitDoctorID;
	}          
	
	public String getVisitDoctorID(){
		return this.visitDoctorID;
	}          
	
	public void setVisitMemberAdress(String visitMemberAdress){
		this.visitMemberAdress = visitMemberAdress;
	}          
	
	public String getVisitMemberAdress(){
		return this.visitMemberAdress;
	}          
	
	public void setVisitPhone(String visitPhone){
		this.visitPhone= visitPhone;
	}          
	
	public String getVisitPhone(){
		return this.visitPhone;
	}          
	
	public void setVisitTicket(String visitTicket){
		this.visitTicket = visitTicket;
	}          
	
	public String getVisitTicket(){
		return this.visitTicket;
	}          
	
	public void setVisitTime(String visitTime){
		this.visitTime = visitTime;
	}          
	
	public String getVisitTime(){
		return this.visitTime;
	}          
	
	public void setWeight(String weight){
		this.weight = weight;
	}          
	
	public String getWeight(){
		return this.weight;
	}          
	
	public void setYpAllergic(String ypAllergic){
		this.ypAllergic = ypAllergic;
	}          
	
	public String getYpAllergic(){
		return this.ypAllergic;
	}            
	   	
	public void setTriage(boolean triage){
		this.triage = triage;
	}     
	
	/**
	 * Returns false until setTriage(true) has been called.
	 */
	public boolean isTriage(){ 
		return this.triage;
	}              
		

	public void setIsDoctorTeam(int isDoctorTeam){
		this.isDoctorTeam = isDoctorTeam;
	}  
		
	public int getIsDoctorTeam(){
		return this.isDoctorTeam;
	}              
	
	public void setAccessToken(String accessToken){
		this.accessToken = accessToken;
	}      
		
	public String getAccessToken(){
		return this.accessToken;
	}          
	
	public void setUserHeadPic(String userHeadPic){
		this.userHeadPic = userHeadPic;
	}          
	
	public String getUserHeadPic(){
		return this.userHeadPic;
	}  
	
	public void setClinicLevel(String clinicLevel){
		this.clinicLevel = clinicLevel;
	}          
	
	public String getClinicLevel(){
		return this.clinicLevel;
	}

	public void setFamilyMember(String familyMember){
		this.familyMember = familyMember;
	}          
	
	public String getFamilyMember(){
		return this.familyMember;
	}
	/**
	 * Writes only cridCode; getCrideCode still returns whatever setCrideCode last stored.
	 */
	public void setCridCode(String cridCode){
		this.cridCode = cridCode;
	}          
	
	public String getCridCode(){
		return this.cridCode;
	}
	
	/**
	 * The birth date is stored as unparsed text, so no age is derived from it here; age is a
	 * separate field.
	 */
	public void setBrithDate(String brithDate){
		this.brithDate = brithDate;
	}          
	
	public String getBrithDate(){
		return this.brithDate;
	}
	
	/**就诊者ID**/
	public void setVisitMemberID(String visitMemberID){
		this.visitMemberID = visitMemberID;
	}          
	
	public String getVisitMemberID(){
		return this.visitMemberID;
	}
	

	
	public void setInfection(String infection){
		this.infection = infection;
	}
	
	public String getInfection(){
		return this.infection;
	}
	
	/**
	 * Any int is accepted, including values other than the two documented ones.
	 */
	public void setIsreport(int isreport){
		this.isreport = isreport;
	}

	public int getIsreport(){
		return this.isreport;
	}

	public void setReportDiagnose(String reportDiagnose){
		this.reportDiagnose = reportDiagnose;
	}

	public String getReportDiagnose(){
		return this.reportDiagnose;
	}
	
	public void setIsNew(String isNew){
		this.isNew = isNew;
	}

	public String getIsNew(){
		return this.isNew;
	}
	
	public void setUserType(int userType){
		this.userType = userType;
	}

	public int getUserType(){
		return this.userType;
	}
	
	public void setBespeakApply(int bespeakApply){
		this.bespeakApply = bespeakApply;
	}

	public int getBespeakApply(){
		return this.bespeakApply;
	}
	
	public void setIsIOS(int isIOS){
		this.isIOS = isIOS;
	}

	public int getIsIOS(){
		return this.isIOS;
	}
	public void setCarryDrugs(String carryDrugs){
		this.carryDrugs = carryDrugs;
	}

	public String getCarryDrugs(){
		return this.carryDrugs;
	}

	public void setConsultType(int consultType){
		this.consultType = consultType;
	}

	public int getConsultType(){
		return this.consultType;
	}

	public void setMeasureId(String measureId){
		this.measureId = measureId;
	}

	public String getMeasureId(){
		return this.measureId;
	}

	public void setHasMessage(int hasMessage){
		this.hasMessage = hasMessage;
	}

	public int getHasMessage(){
		return this.hasMessage;
	}
	
	
	/**
	 * String fields are wrapped in single quotes, and a null one prints as 'null', which cannot be
	 * told apart from the text "null". The ints, the boolean and baseInfo print unquoted, and
	 * baseInfo goes through its own toString or prints null.
	 */
	@Override
	public String toString() {
		// For example, age "30", paytype 2 and everything else unset gives FMSUserBean{age='30',
		// applyID='null', …, paytype=2, …, triage=false, …}, with ", " before each entry after the
		// first.
		return "FMSUserBean{" +
				"age='" + age + '\'' +
				", applyID='" + applyID + '\'' +
				", applyMsg='" + applyMsg + '\'' +
				", baseInfo=" + baseInfo +
				", censusAddress='" + censusAddress + '\'' +
				", clientPrivacyNote='" + clientPrivacyNote + '\'' +
				", corporation='" + corporation + '\'' +
				", crideCode='" + crideCode + '\'' +
				", drugstoreAddress='" + drugstoreAddress + '\'' +
				", drugstoreName='" + drugstoreName + '\'' +
				", drugstorePhone='" + drugstorePhone + '\'' +
				", isMarriage='" + isMarriage + '\'' +
				", jobType='" + jobType + '\'' +
				", location='" + location + '\'' +
				", paytype=" + paytype +
				", platformName='" + platformName + '\'' +
				", sourceNote='" + sourceNote + '\'' +
				", visitDoctorID='" + visitDoctorID + '\'' +
				", visitMemberAdress='" + visitMemberAdress + '\'' +
				", visitPhone='" + visitPhone + '\'' +
				", visitTicket='" + visitTicket + '\'' +
				", visitTime='" + visitTime + '\'' +
				", weight='" + weight + '\'' +
				", ypAllergic='" + ypAllergic + '\'' +

				", triage=" + triage +
				", isDoctorTeam=" + isDoctorTeam +

				", accessToken='" + accessToken + '\'' +
				", userHeadPic='" + userHeadPic + '\'' +
				", clinicLevel='" + clinicLevel + '\'' +
				", familyMember='" + familyMember + '\'' +
				", cridCode='" + cridCode + '\'' +
				", brithDate='" + brithDate + '\'' +
				", visitMemberID='" + visitMemberID + '\'' +
				", infection='" + infection + '\'' +
				", isreport=" + isreport +
				", reportDiagnose='" + reportDiagnose + '\'' +
				", isNew='" + isNew + '\'' +
				", userType=" + userType +
				", bespeakApply=" + bespeakApply +
				", isIOS=" + isIOS +
				", carryDrugs='" + carryDrugs + '\'' +
				", consultType=" + consultType +
				", measureId='" + measureId + '\'' +
				", hasMessage=" + hasMessage +
				'}';
	}
}
