/*
 * Carries one doctor entry in a list: identity, hospital and department, consult offers and fees,
 * online states and integer flags, and adds these fields to BaseBean. Every accessor reads or
 * writes its own field directly, so unset text reads null and unset int fields read 0. Several
 * fields mirror DoctorDetailData but differ in type or name: queueNum is an int here,
 * chinese_medicine_doctor is text, and the department name field is called dept_name1. Copying
 * values between the two beans therefore needs conversion.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

import com.melmerio.person_comm_library.model.bean.ticket.BaseBean;

public class Doctors extends BaseBean{
	
	/**
	 * This online state is kept apart from isonline below; each one is set and read on its own.
	 */
	private String app_isonline;

	public String getApp_isonline() {
		return app_isonline;
	}

	public void setApp_isonline(String app_isonline) {
		this.app_isonline = app_isonline;
	}

	/**
	 * Returns text here, while DoctorDetailData holds the same-named value as an int, so a value
	 * such as "0" must be parsed when it is moved across.
	 */
	public String getChinese_medicine_doctor() {
		return chinese_medicine_doctor;
	}

	public void setChinese_medicine_doctor(String chinese_medicine_doctor) {
		this.chinese_medicine_doctor = chinese_medicine_doctor;
	}

	/**
	 * 是否中医医生 0是，1否
	 */
	private String chinese_medicine_doctor;
	/*是否支持单次问诊*/
	private int single_inquiry;

	/**
	 * Read as an int that stays 0 until set, so a missing value cannot be told apart from an
	 * explicit 0.
	 */
	public int getSingle_inquiry() {
		return single_inquiry;
	}

	public void setSingle_inquiry(int single_inquiry) {
		this.single_inquiry = single_inquiry;
	}

	/*分院整体信息*/
	private String branch_remark;
	private String branch_hosname;

	public String getBranch_remark() {
		return branch_remark;
	}

	public void setBranch_remark(String branch_remark) {
		this.branch_remark = branch_remark;
	}

	public String getBranch_hosname() {
		return branch_hosname;
	}

	public void setBranch_hosname(String branch_hosname) {
		this.branch_hosname = branch_hosname;
	}

	private String images;
	/**
	 * The fee fields are text and independent of each other; there is no consult_fee_number alias
	 * here as there is in DoctorDetailData, so only the pconsult_fee accessors reach this field.
	 */
	private String pconsult_fee;
	private String vconsult_fee;
	private String consulting; /*普通问诊状态*/
	private int video_consult;
	private int private_consult;
	private String consult_fee;
	/**
	 * Text identifier of the entry; DoctorDetailData declares no matching field.
	 */
	private String id;
	private String member_name;
	private String name;
	private String hos_code;
	private String dept_code;
	private String sex;
	private String expert;
	private String profession;
	private String isonline;
	private String language;
	/**
	 * Capitalised field name with accessors named getPractice and setPractice, the same
	 * arrangement that DoctorDetailData uses.
	 */
	private String Practice;
	private String hos_name;
	/**
	 * Here the field itself is named dept_name1, so the field name and the accessor name agree,
	 * unlike DoctorDetailData, where the field is dept_name.
	 */
	private String dept_name1;
	private String dept_name2;
	/**
	 * Queue number as an int that defaults to 0; the detail and list beans keep it as text, so
	 * converting needs Integer.parseInt or String.valueOf.
	 */
	private int queueNum;
	private String identity;
	private int istest;
	private String teamNum;
	private int orderid;
	private int is_expert;
	private int star_doc;
	private int member_doc;

	public String getConsult_fee() {
		return consult_fee;
	}

	public void setConsult_fee(String consult_fee) {
		this.consult_fee = consult_fee;
	}

	public String getPconsult_fee() {
		return pconsult_fee;
	}

	public void setPconsult_fee(String pconsult_fee) {
		this.pconsult_fee = pconsult_fee;
	}

	public String getVconsult_fee() {
		return vconsult_fee;
	}

	public void setVconsult_fee(String vconsult_fee) {
		this.vconsult_fee = vconsult_fee;
	}

	public String getConsulting() {
		return consulting;
	}

	public void setConsulting(String consulting) {
		this.consulting = consulting;
	}

	public int getPrivate_consult() {
		return private_consult;
	}

	public void setPrivate_consult(int private_consult) {
		this.private_consult = private_consult;
	}

	public int getVideo_consult() {
		return video_consult;
	}

	public void setVideo_consult(int video_consult) {
		this.video_consult = video_consult;
	}

	public String getIdentity() {
		return identity;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	public int getStar_doc() {
		return star_doc;
	}

	public void setStar_doc(int star_doc) {
		this.star_doc = star_doc;
	}

	public int getMember_doc() {
		return member_doc;
	}

	public void setMember_doc(int member_doc) {
		this.member_doc = member_doc;
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMember_name() {
		return member_name;
	}

	public void setMember_name(String member_name) {
		this.member_name = member_name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHos_code() {
		return hos_code;
	}

	public void setHos_code(String hos_code) {
		this.hos_code = hos_code;
	}

	public String getDept_code() {
		return dept_code;
	}

	public void setDept_code(String dept_code) {
		this.dept_code = dept_code;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getExpert() {
		return expert;
	}

	public void setExpert(String expert) {
		this.expert = expert;
	}

	public String getIsonline() {
		return isonline;
	}

	public void setIsonline(String isonline) {
		this.isonline = isonline;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getPractice() {
		return Practice;
	}

	public void setPractice(String practice) {
		Practice = practice;
	}

	public String getHos_name() {
		return hos_name;
	}

	public void setHos_name(String hos_name) {
		this.hos_name = hos_name;
	}

	public String getDept_name1() {
		return dept_name1;
	}

	public void setDept_name1(String dept_name1) {
		this.dept_name1 = dept_name1;
	}
	public String getDept_name2() {
		return dept_name2;
	}

	public void setDept_name2(String dept_name2) {
		this.dept_name2 = dept_name2;
	}

	public String getProfession() {
		return profession;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public String getImages() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public int getQueueNum() {
		return queueNum;
	}

	public void setQueueNum(int queueNum) {
		this.queueNum = queueNum;
	}
	public int getIstest() {
		return istest;
	}

	public void setIstest(int istest) {
		this.istest = istest;
	}

	public String getTeamNum() {
		return teamNum;
	}

	public void setTeamNum(String teamNum) {
		this.teamNum = teamNum;
	}
	
	public int getOrderid() {
		return orderid;
	}

	public void setOrderid(int orderid) {
		this.orderid = orderid;
	}

	public int getIs_expert() {
		return is_expert;
	}

	public void setIs_expert(int is_expert) {
		this.is_expert = is_expert;
	}
}
