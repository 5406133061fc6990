/*
 * Gathers a complete herbal prescription for transfer: identifiers for the consultation, doctor,
 * member, family member, hospital and pharmacy, nested FMSDiagnoseBean and HerbsUsageBean objects,
 * and JSON text for the drug list and the health guidance. Setters assign the given reference
 * directly, so a nested bean is shared with the caller and a later change through either reference
 * shows in both. Unset object fields read as null and unset numbers as 0.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class FullHerbsRecipeBean implements Serializable
{

	private static final long serialVersionUID = 1L;

	//咨询编号
	private String applyId;
	//诊断信息
	private FMSDiagnoseBean diagnoseBean;
	//医生编号
	private String doctorCode;
	//处方药品列表JSON
	private String drugList;
	//就诊人账号
	private String familyMember;
	//用药频率
	private String frequency;
	//健康指导JSON
	private String guidancesJSON;
	//医院编码
	private String hospitalCode;
	//是否有效
	private int isvalid;
	//会员编号
	private String memberCode;
	//药房编号
	private String pharmacyCode;
	//处方编号
	private String recipeCode;
	//处方日期
	private String recipeDate;
	//处方名称
	private String recipeName;
	//处方总价
	private String recipePrice;
	//时间戳
	private long recipeTimestamp;
	//处方类型
	private int recipeType;
	//处方标题
	private String title;
	//用法信息
	private HerbsUsageBean usageInfo;
	
	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}
	public String getApplyId() {
		return applyId;
	}
	/**
	 * Stores the given FMSDiagnoseBean reference itself; null is accepted.
	 */
	public void setDiagnoseBean(FMSDiagnoseBean diagnoseBean) {
		this.diagnoseBean = diagnoseBean;
	}
	public FMSDiagnoseBean getDiagnoseBean() {
		return diagnoseBean;
	}
	public void setDoctorCode(String doctorCode) {
		this.doctorCode = doctorCode;
	}
	public String getDoctorCode() {
		return doctorCode;
	}
	/**
	 * The drug list stays raw JSON text; this class neither parses nor checks it.
	 */
	public void setDrugList(String drugList) {
		this.drugList = drugList;
	}
	public String getDrugList() {
		return drugList;
	}
	public void setFamilyMember(String familyMember) {
		this.familyMember = familyMember;
	}
	public String getFamilyMember() {
		return familyMember;
	}
	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}
	public String getHospitalCode() {
		return hospitalCode;
	}
	/**
	 * Any int is stored, and an instance that is never set reads 0.
	 */
	public void setIsvalid(int isvalid) {
		this.isvalid = isvalid;
	}
	public int getIsvalid() {
		return isvalid;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getMemberCode() {
		return memberCode;
	}
	public void setPharmacyCode(String pharmacyCode) {
		this.pharmacyCode = pharmacyCode;
	}
	public String getPharmacyCode() {
		return pharmacyCode;
	}
	public void setRecipeCode(String recipeCode) {
		this.recipeCode = recipeCode;
	}
	public String getRecipeCode() {
		return recipeCode;
	}
	/**
	 * The String date and the long recipeTimestamp are set separately, and nothing keeps them in
	 * agreement.
	 */
	public void setRecipeDate(String recipeDate) {
		this.recipeDate = recipeDate;
	}
	public String getRecipeDate() {
		return recipeDate;
	}
	public void setRecipeName(String recipeName) {
		this.recipeName = recipeName;
	}
	public String getRecipeName() {
		return recipeName;
	}
	public void setRecipePrice(String recipePrice) {
		this.recipePrice = recipePrice;
	}
	public String getRecipePrice() {
		return recipePrice;
	}
	public void setRecipeTimestamp(long recipeTimestamp) {
		this.recipeTimestamp = recipeTimestamp;
	}
	public long getRecipeTimestamp() {
		return recipeTimestamp;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	/**
	 * Stores the HerbsUsageBean reference directly, so later changes to that object show through
	 * getUsageInfo.
	 */
	public void setUsageInfo(HerbsUsageBean usageInfo) {
		this.usageInfo = usageInfo;
	}
	public HerbsUsageBean getUsageInfo() {
		return usageInfo;
	}
	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}
	public String getFrequency() {
		return frequency;
	}
	public void setGuidancesJSON(String guidancesJSON) {
		this.guidancesJSON = guidancesJSON;
	}
	public String getGuidancesJSON() {
		return guidancesJSON;
	}
	/**
	 * No range is enforced; an unset type reads as 0.
	 */
	public void setRecipeType(int recipeType) {
		this.recipeType = recipeType;
	}
	public int getRecipeType() {
		return recipeType;
	}

}
