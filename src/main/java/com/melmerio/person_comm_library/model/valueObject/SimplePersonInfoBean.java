/*
 * Holds one patient's request summary as a serializable bean, built through its no-argument
 * constructor and get/set pairs. TriageInfoBean and UserReconnectionUpdate each wrap one of these.
 * Setters store values unchecked, so flags and codes keep whatever the sender supplied.
 */
package com.melmerio.person_comm_library.model.valueObject;

public class SimplePersonInfoBean implements java.io.Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	/**
	 * Starts at 0, so an instance whose flag was never set reads as not 1; any other int is
	 * accepted too.
	 */
	private int videoConsult;// 是否在线视频 1-在线
	private String userId;// 患者ID
	private String applyId;// 申请ID
	private String name;// 姓名
	/**
	 * Age is a String, so it may hold non-numeric text, and callers that compare ages must parse
	 * it first.
	 */
	private String age;// 年龄
	private String sex;// 性别 1-男 2-女
	private String personImg;// 头像
	private String sourceNote;// 病情描述
	private String typeName;// 挂号类型简介
	/**
	 * A long defaulting to 0; this class fixes no unit, so check the producer before formatting it
	 * as a time.
	 */
	private long loginTime;// 申请时间
	private int yiBao;// 是否携带医保卡 1-是

	// Constructors

	/** default constructor */
	public SimplePersonInfoBean() {
	}

	// Property accessors

	public void setAge(String age) {
		this.age = age;
	}

	public String getAge() {
		return age;
	}

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public String getApplyId() {
		return applyId;
	}

	public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}

	public long getLoginTime() {
		return loginTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPersonImg(String personImg) {
		this.personImg = personImg;
	}

	public String getPersonImg() {
		return personImg;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getSex() {
		return sex;
	}

	public void setSourceNote(String sourceNote) {
		this.sourceNote = sourceNote;
	}

	public String getSourceNote() {
		return sourceNote;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setVideoConsult(int videoConsult) {
		this.videoConsult = videoConsult;
	}

	public int getVideoConsult() {
		return videoConsult;
	}

	public void setYiBao(int yiBao) {
		this.yiBao = yiBao;
	}

	public int getYiBao() {
		return yiBao;
	}

}
