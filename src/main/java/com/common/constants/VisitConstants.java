/*
 * Groups visit codes: types of opening and closing terms, types for entering and leaving the
 * waiting queue, and doctor presence states.
 */
package com.common.constants;

public class VisitConstants {

	/**
	 * 用语类型，1:开始，2:结束
	 */
	public static final int TERMS_TYPE_BEGIN = 1;
	public static final int TERMS_TYPE_END = 2;
	public static final int TERMS_TYPE_DIAGNOSE = 1;
	
	/**
	 * 候诊类型，1:进入，2:退出
	 */
	public static final int WAIT_TYPE_ENTER = 1;
	public static final int WAIT_TYPE_EXIT = 2;
	
	/**
	 * 医生状态 0:在线,1:离开,2:离线
	 */
	public static final String DOCTOR_STATUS_ONLINE = "0";
	public static final String DOCTOR_STATUS_LEAVE = "1";
	public static final String DOCTOR_STATUS_OFFLINE = "2";
	
	
}
