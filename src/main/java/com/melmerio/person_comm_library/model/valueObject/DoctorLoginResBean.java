package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/**
 * 返回信息
 */
public class DoctorLoginResBean implements Serializable {
	/**
	 * Pinned to 1 so that instances serialized before fields were added still read back.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The flag ints are primitives, so they read as 0 when not set. No allowed values are checked.
	 */
	private int over;// 结束标识
	private int speak;// 能否发言
	/**
	 * Age is text, not a number, so it is neither parsed nor range-checked.
	 */
	private String age;
	private String applyId;
	private String assistDoctorName;
	/**
	 * Also an int that defaults to 0. Any value is accepted.
	 */
	private int auditStatus;
	private String headPic;
	private String path;
	private String sex;
	/**
	 * The unread count is not kept non-negative here, because the setter stores whatever it gets.
	 */
	private int unReadNum;
	private String userName;
	/**
	 * This C-style array declaration is the same type as UploadImageBean[]. It stays null until
	 * set.
	 */
	private UploadImageBean uploadImageBeans[];

	/**
	 * Sets the value of over
	 *
	 * @param over
	 *            the new value of over
	 */
	public void setOver(int over) {
		this.over = over;
	}

	/**
	 * Gets the value of over
	 *
	 * @return the value of over
	 */
	public int getOver() {
		return over;
	}

	/**
	 * Sets the value of speak
	 *
	 * @param speak
	 *            the new value of speak
	 */
	public void setSpeak(int speak) {
		this.speak = speak;
	}

	/**
	 * Gets the value of speak
	 *
	 * @return the value of speak
	 */
	public int getSpeak() {
		return speak;
	}

	/**
	 * Sets the value of age
	 *
	 * @param age
	 *            the new value of age
	 */
	public void setAge(String age) {
		this.age = age;
	}

	/**
	 * Gets the value of age
	 *
	 * @return the value of age
	 */
	public String getAge() {
		return age;
	}

	/**
	 * Sets the value of applyId
	 *
	 * @param applyId
	 *            the new value of applyId
	 */
	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	/**
	 * Gets the value of applyId
	 *
	 * @return the value of applyId
	 */
	public String getApplyId() {
		return applyId;
	}

	/**
	 * Sets the value of assistDoctorName
	 *
	 * @param assistDoctorName
	 *            the new value of assistDoctorName
	 */
	public void setAssistDoctorName(String assistDoctorName) {
		this.assistDoctorName = assistDoctorName;
	}

	/**
	 * Gets the value of assistDoctorName
	 *
	 * @return the value of assistDoctorName
	 */
	public String getAssistDoctorName() {
		return assistDoctorName;
	}

	/**
	 * Sets the value of auditStatus
	 *
	 * @param auditStatus
	 *            the new value of auditStatus
	 */
	public void setAuditStatus(int auditStatus) {
		this.auditStatus = auditStatus;
	}

	/**
	 * Gets the value of auditStatus
	 *
	 * @return the value of auditStatus
	 */
	public int getAuditStatus() {
		return auditStatus;
	}

	/**
	 * Sets the value of headPic
	 *
	 * @param headPic
	 *            the new value of headPic
	 */
	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	/**
	 * Gets the value of headPic
	 *
	 * @return the value of headPic
	 */
	public String getHeadPic() {
		return headPic;
	}

	/**
	 * Sets the value of path
	 *
	 * @param path
	 *            the new value of path
	 */
	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * Gets the value of path
	 *
	 * @return the value of path
	 */
	public String getPath() {
		return path;
	}

	/**
	 * Sets the value of sex
	 *
	 * @param sex
	 *            the new value of sex
	 */
	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * Gets the value of sex
	 *
	 * @return the value of sex
	 */
	public String getSex() {
		return sex;
	}

	/**
	 * Sets the value of unReadNum
	 *
	 * @param unReadNum
	 *            the new value of unReadNum
	 */
	public void setUnReadNum(int unReadNum) {
		this.unReadNum = unReadNum;
	}

	/**
	 * Gets the value of unReadNum
	 *
	 * @return the value of unReadNum
	 */
	public int getUnReadNum() {
		return unReadNum;
	}

	/**
	 * Sets the value of userName
	 *
	 * @param userName
	 *            the new value of userName
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Gets the value of userName
	 *
	 * @return the value of userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * Keeps the passed array itself, so later edits by the caller show through
	 * getUploadImageBeans.
	 */
	public void setUploadImageBeans(UploadImageBean uploadImageBeans[])
	{
		this.uploadImageBeans = uploadImageBeans;
	}

	public UploadImageBean [] getUploadImageBeans()
	{
		// Returns the stored array, not a copy, so changing its elements changes this bean.
		return uploadImageBeans;
	}

}
