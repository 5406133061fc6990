/*
 * Carries the state returned when a user logs in to a consultation: the request and doctor
 * identity, whether chat is allowed and whether the consultation has ended, an unread count and
 * the new ChatMsgBean messages. All values are stored as given, and nothing checks fields against
 * each other, such as over against overTime.
 */
package com.melmerio.person_comm_library.model.valueObject;

public class UserLoginResBean implements java.io.Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private String applyId;// 申请ID
	private String headPic;// 医生头像
	private String doctorId;// 医生id
	private String doctorName;// 医生昵称
	private int speak;// 可否聊天 默认0-可以
	/**
	 * An unset bean reads 0, matching neither listed value, so the tests over == 1 and over != -1
	 * disagree on it.
	 */
	private int over;// 问诊是否结束 -1-未结束 1-已结束
	/**
	 * Starts at 0 until set.
	 */
	private long overTime = 0;// 问诊结束时间 毫秒
	private int unReadNum;// 未读消息数
	private ChatMsgBean[] chatMsgBeans;// 新消息 以此json数据为准

	// Constructors

	/** default constructor */
	public UserLoginResBean() {
	}

	// Property accessors

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public String getApplyId() {
		return applyId;
	}

	public void setChatMsgBeans(ChatMsgBean[] chatMsgBeans) {
		this.chatMsgBeans = chatMsgBeans;
	}

	public ChatMsgBean[] getChatMsgBeans() {
		return chatMsgBeans;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setOver(int over) {
		this.over = over;
	}

	public int getOver() {
		return over;
	}

	public void setOverTime(long overTime) {
		this.overTime = overTime;
	}

	public long getOverTime() {
		return overTime;
	}

	public void setSpeak(int speak) {
		this.speak = speak;
	}

	public int getSpeak() {
		return speak;
	}

	public void setUnReadNum(int unReadNum) {
		this.unReadNum = unReadNum;
	}

	public int getUnReadNum() {
		return unReadNum;
	}

}
