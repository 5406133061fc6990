/*
 * Bundles a western prescription for transfer: identifiers for the application, doctor, member,
 * family member, hospital and pharmacy, a title and date, JSON text for drugs and guidance, and a
 * nested FMSWesternRecipeBean summary. Getters and setters pass values and references straight
 * through, so the nested bean is shared rather than copied. Strings read null and ints 0 until
 * they are set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class FullWesternRecipeBean implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	//申请编号
	private String applyId;
	//医生编号
	private String doctorCode;
	//药品列表JSON
	private String drugJson;
	//家庭成员账号
	private String familyMember;
	//西药处方信息
	private FMSWesternRecipeBean fmsWesternRecipeBean;
	//健康指导JSON
	private String guidancesJSON;
	//医院编号
	private String hospitalCode;
	//是否有效
	private int isvalid;
	//会员编号
	private String memberCode;
	//药房编号
	private String pharmacyCode;
	//标题
	private String title;
	//处方日期
	private String recipeDate;
	//处方管理查询类型
	private int queryCpis;
	
	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}
	public String getApplyId() {
		return applyId;
	}
	public void setDoctorCode(String doctorCode) {
		this.doctorCode = doctorCode;
	}
	public String getDoctorCode() {
		return doctorCode;
	}
	/**
	 * The drug JSON is stored as given and is not parsed or validated here.
	 */
	public void setDrugJson(String drugJson) {
		this.drugJson = drugJson;
	}
	public String getDrugJson() {
		return drugJson;
	}
	public void setFamilyMember(String familyMember) {
		this.familyMember = familyMember;
	}
	public String getFamilyMember() {
		return familyMember;
	}
	/**
	 * The nested summary keeps its own long recipeDate, separate from this class's String
	 * recipeDate, and nothing keeps the two in sync.
	 */
	public void setFmsWesternRecipeBean(FMSWesternRecipeBean fmsWesternRecipeBean) {
		this.fmsWesternRecipeBean = fmsWesternRecipeBean;
	}
	public FMSWesternRecipeBean getFmsWesternRecipeBean() {
		return fmsWesternRecipeBean;
	}
	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}
	public String getHospitalCode() {
		return hospitalCode;
	}
	/**
	 * Any int is accepted; 0 is also what an unset instance returns.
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
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	public void setRecipeDate(String recipeDate) {
		this.recipeDate = recipeDate;
	}
	public String getRecipeDate() {
		return recipeDate;
	}
	/**
	 * No allowed values are checked here, and an unset query type reads as 0.
	 */
	public void setQueryCpis(int queryCpis) {
		this.queryCpis = queryCpis;
	}
	public int getQueryCpis() {
		return queryCpis;
	}
	public void setGuidancesJSON(String guidancesJSON) {
		this.guidancesJSON = guidancesJSON;
	}
	public String getGuidancesJSON() {
		return guidancesJSON;
	}
	
}
