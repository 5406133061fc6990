/*
 * Holds the full detail record for one doctor: identity and hospital data, consultation offers and
 * their prices, booking support, family-card and package status, ratings and reviews, and lists of
 * booking times. It is a passive container: each getter returns its field and each setter
 * overwrites it, with no validation, so unset text and list fields read null and unset int fields
 * read 0. One pair of accessors, the consult_fee_number property, reads and writes the
 * pconsult_fee field rather than a field of its own. Being Serializable, the object and its lists
 * can be written whole, provided the list elements are serializable too.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

import com.melmerio.person_comm_library.model.bean.PlasticItemResp;
import com.melmerio.person_comm_library.model.bean.resp.EvaluateResp;
import com.melmerio.person_comm_library.model.bean.resp.YuyueTimeResp;

import java.io.Serializable;
import java.util.List;

public class DoctorDetailData implements Serializable{

	/**
	 * Fixed at 1 so that serialized forms stay readable after fields are added or removed;
	 * changing it makes earlier serialized copies fail to load with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * hos_code : 医院code
	 * dept_code : 科室code
	 * images : 图片链接
	 * name : 医生姓名
	 * sex : 性别
	 * expert : 擅长
	 * profession : 职称
	 * isonline : 是否在线  0不
	 */
	private String isallteam;
	/**
	 * The hospital and department codes sit apart from the display names in hos_name, dept_name
	 * and dept_name2; nothing ties a code to its name, so updating one does not update the other.
	 */
	private String hos_code;
	private String dept_code;
	private String images;
	private String name;
	private String sex;
	private String expert;
	private String profession;
	private String isonline;
	private String hos_name;
	/**
	 * Read and written through getDept_name1 and setDept_name1, so the property name seen through
	 * the accessors is dept_name1 while the field itself is dept_name.
	 */
	private String dept_name;
	private String dept_name2;
	/**
	 * The field name begins with a capital letter, but its accessors are getPractice and
	 * setPractice, so tools that go by field name and tools that go by accessor see different
	 * spellings.
	 */
	private String Practice;
	private String queueNum;
	private String teamNum;
	/**
	 * The int fields from here on default to 0 when absent, so a missing value and an explicit 0
	 * look the same to callers.
	 */
	private int istest;
	private int orderid;
	/**
	 * Per-consult fee as text; the consult_fee_number accessors at the end of the class read and
	 * write this same field.
	 */
	private String pconsult_fee;
	private int private_consult;
	private int video_consult;
	/**
	 * Kept separate from isonline; the two online states are set and read independently and
	 * nothing keeps them in step.
	 */
	private String app_isonline;//app在线状态
	private int is_expert;
	private int bespeak_offline;
	private int bespeak_online; /*是否支持预约上门*/
	/**
	 * The fee fields consult_fee, pconsult_fee, consult_fee_video, vconsult_fee and bespeak_price
	 * are independent text values; only pconsult_fee has a second accessor name.
	 */
	private String consult_fee;//普通问诊套餐金额
	private String language;
	private String identity;
	
	private int star_doc;
	private int member_doc;
	private String member_name;
	private String docType;
	private String consult_fee_video;
	private String vconsult_fee;
	private String consulting; /*普通问诊状态*/
	private int curr_topic_state;  //提问题状态
	private String rota;
	private int user_voucher;//用户代金券个数
	/**
	 * With the default int of 0, a record that never had this field set reads as having no family
	 * card.
	 */
	private int familycard_status; //0没有，1有。家庭卡
	private String familycard_price; //家庭卡续费金额
	//包年包月套餐
	private int package_status;
	private String consulting_doctor;
	private String consulting_doctorid;
	private String qrcode;
	private String consulting_video;
	private String topic_id;
	
	/**
	 * doctor_type and doc_type are two independent fields with different numbering, one int and
	 * one text; setting one leaves the other unchanged.
	 */
	private int doctor_type;//医生类型  1通用不限科室 2专家 3 急救
	private int doctor_flag;//医生flag 1是没关注  2是关注的
	private String doc_type;//医生类型  1专家2普通医生3通用
	private int single_inquiry;  //是否支持单次问诊0不支持1支持 (用于家属查看列表中对应医生能否询问)
	/**
	 * 是否有美容团队
	 */
	private String is_plastic;
	/**
	 * Serializing this object with a non-null list requires the PlasticItemResp.CaseListBean
	 * elements to be serializable; the same holds for the comment and booking-time lists below.
	 */
	private List<PlasticItemResp.CaseListBean> case_list;
	/**
	 * 中医资格证号
	 */
	private String certificate_no;
	/**
	 * 是否中医医生 0是，1否
	 */
	private int chinese_medicine_doctor;
	/**
	 *分院区整体信息
	 */
	private String branch_remark;
	private String branch_hosname;

	/**
	 * The average rating arrives as text while the count is an int, so computing with the average
	 * means parsing it first.
	 */
	private String comment_avg; //评价平分
	private int comment_total; //评论数量
	private List<EvaluateResp> comment_list; //评论列表

	/**
	 * Both booking-time lists are null until set, so callers that iterate them have to check for
	 * null, and an empty list and a missing list are distinct states.
	 */
	private List<YuyueTimeResp> offline_list;//线下预约时间列表
	private List<YuyueTimeResp> online_list;//线上预约时间列表

	public String getApp_isonline() {
		return app_isonline;
	}

	public void setApp_isonline(String app_isonline) {
		this.app_isonline = app_isonline;
	}

	public String getComment_avg() {
		return comment_avg;
	}

	public void setComment_avg(String comment_avg) {
		this.comment_avg = comment_avg;
	}

	public int getComment_total() {
		return comment_total;
	}

	public void setComment_total(int comment_total) {
		this.comment_total = comment_total;
	}

	public List<EvaluateResp> getComment_list() {
		return comment_list;
	}

	public void setComment_list(List<EvaluateResp> comment_list) {
		this.comment_list = comment_list;
	}

	public int getCurr_topic_state() {
		return curr_topic_state;
	}

	public void setCurr_topic_state(int curr_topic_state) {
		this.curr_topic_state = curr_topic_state;
	}

	public List<YuyueTimeResp> getOffline_list() {
		return offline_list;
	}

	public void setOffline_list(List<YuyueTimeResp> offline_list) {
		this.offline_list = offline_list;
	}

	public List<YuyueTimeResp> getOnline_list() {
		return online_list;
	}

	public void setOnline_list(List<YuyueTimeResp> online_list) {
		this.online_list = online_list;
	}

	public String getDocType() {
		return docType;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public String getBespeak_price() {
		return bespeak_price;
	}

	public void setBespeak_price(String bespeak_price) {
		this.bespeak_price = bespeak_price;
	}

	/**
	 * Declared between accessors rather than with the other fields; it is a plain text price like
	 * the other fee fields.
	 */
	private String bespeak_price;

	public int getBespeak_offline() {
		return bespeak_offline;
	}

	public void setBespeak_offline(int bespeak_offline) {
		this.bespeak_offline = bespeak_offline;
	}

	public int getBespeak_online() {
		return bespeak_online;
	}

	public void setBespeak_online(int bespeak_online) {
		this.bespeak_online = bespeak_online;
	}

	public String getDoc_type() {
		return doc_type;
	}

	public void setDoc_type(String doc_type) {
		this.doc_type = doc_type;
	}

	public String getIs_plastic() {
		return is_plastic;
	}

	public void setIs_plastic(String is_plastic) {
		this.is_plastic = is_plastic;
	}

	public List<PlasticItemResp.CaseListBean> getCase_list() {
		return case_list;
	}

	public void setCase_list(List<PlasticItemResp.CaseListBean> case_list) {
		this.case_list = case_list;
	}

	public String getIsallteam() {
		return isallteam;
	}

	public void setIsallteam(String isallteam) {
		this.isallteam = isallteam;
	}

	public String getFamilycard_price() {
		return familycard_price;
	}

	public void setFamilycard_price(String familycard_price) {
		this.familycard_price = familycard_price;
	}

	public int getSingle_inquiry() {
		return single_inquiry;
	}

	public void setSingle_inquiry(int single_inquiry) {
		this.single_inquiry = single_inquiry;
	}
	/**
	 * The field comment gives 0 as yes, so an unset value, which stays 0, reads the same as an
	 * explicit yes.
	 */
	public int getChinese_medicine_doctor() {
		return chinese_medicine_doctor;
	}

	public void setChinese_medicine_doctor(int chinese_medicine_doctor) {
		this.chinese_medicine_doctor = chinese_medicine_doctor;
	}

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

	public int getIs_expert() {
		return is_expert;
	}

	public void setIs_expert(int is_expert) {
		this.is_expert = is_expert;
	}

	public String getRota() {
		return rota;
	}

	public void setRota(String rota) {
		this.rota = rota;
	}
	public int getUser_voucher() {
		return user_voucher;
	}

	public void setUser_voucher(int user_voucher) {
		this.user_voucher = user_voucher;
	}
	public int getFamilycard_status() {
		return familycard_status;
	}

	public void setFamilycard_status(int familycard_status) {
		this.familycard_status = familycard_status;
	}
	public int getPackage_status() {
		return package_status;
	}

	public void setPackage_status(int package_status) {
		this.package_status = package_status;
	}
	public String getConsulting_doctor() {
		return consulting_doctor;
	}

	public void setConsulting_doctor(String consulting_doctor) {
		this.consulting_doctor = consulting_doctor;
	}
	public String getConsulting_doctorid() {
		return consulting_doctorid;
	}

	public void setConsulting_doctorid(String consulting_doctorid) {
		this.consulting_doctorid = consulting_doctorid;
	}

	public int getDoctor_flag() {
		return doctor_flag;
	}

	public void setDoctor_flag(int doctor_flag) {
		this.doctor_flag = doctor_flag;
	}

	public int getDoctor_type() {
		return doctor_type;
	}

	public void setDoctor_type(int doctor_type) {
		this.doctor_type = doctor_type;
	}
	public String getConsult_fee_video() {
		return consult_fee_video;
	}

	public void setConsult_fee_video(String consult_fee_video) {
		this.consult_fee_video = consult_fee_video;
	}
	public String getTopic_id() {
		return topic_id;
	}

	public void setTopic_id(String topic_id) {
		this.topic_id = topic_id;
	}
	public String getConsulting_video() {
		return consulting_video;
	}

	public void setConsulting_video(String consulting_video) {
		this.consulting_video = consulting_video;
	}
	public String getQrcode() {
		return qrcode;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}

	public String getVconsult_fee() {
		return vconsult_fee;
	}

	public void setVconsult_fee(String vconsult_fee) {
		this.vconsult_fee = vconsult_fee;
	}

	public String getPconsult_fee() {
		return pconsult_fee;
	}

	public void setPconsult_fee(String pconsult_fee) {
		this.pconsult_fee = pconsult_fee;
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

	public String getConsult_fee() {
		return consult_fee;
	}

	public void setConsult_fee(String consult_fee) {
		this.consult_fee = consult_fee;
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

	/**
	 * Exposes the dept_name field under the property name dept_name1, which matches the name
	 * Doctors uses for its own field.
	 */
	public String getDept_name1() {
		return dept_name;
	}

	public void setDept_name1(String dept_name1) {
		this.dept_name = dept_name1;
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

	public String getQueueNum() {
		return queueNum;
	}

	public void setQueueNum(String queueNum) {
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
	
	public String getCertificate_no() {
		return certificate_no;
	}

	public void setCertificate_no(String certificate_no) {
		this.certificate_no = certificate_no;
	}

	// consult_fee_number shares its value with pconsult_fee
	public String getConsult_fee_number() {
		return pconsult_fee;
	}

	/**
	 * Writing through this setter overwrites pconsult_fee: for example,
	 * setConsult_fee_number("30") makes getPconsult_fee() return "30", and a later
	 * setPconsult_fee("50") changes what getConsult_fee_number() returns.
	 */
	public void setConsult_fee_number(String consult_fee_number) {
		this.pconsult_fee = consult_fee_number;
	}
}
