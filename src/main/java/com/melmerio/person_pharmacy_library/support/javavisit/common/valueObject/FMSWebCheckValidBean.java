/*
 * Holds three strings describing a logged-in account, with plain setters and getters and no
 * validation.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * 用户登录webckeck时返回用户信息类
 */
public class FMSWebCheckValidBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String loginName;      //用户名
	private String loginTime;      //用户最后登录时间
	/**
	 * A String here, so the codes listed must be compared as text such as "7", unlike the int
	 * userType in FMSUserBean.
	 */
	private String userType;       //用户类型。 1：医生账号 2：护士账号  6: 集团员工账号  7:就诊者账号 

	public void setLoginName(String loginName){
		this.loginName = loginName;
	}          
	
	public String getLoginName(){
		return this.loginName;
	}          
	
	public void setLoginTime(String loginTime){
		this.loginTime = loginTime;
	}          
	
	public String getLoginTime(){
		return this.loginTime;
	}          
	
	public void  setUserType(String userType){
		this.userType = userType;
	}          
	
	public String getUserType(){
		return this.userType;
	}          
}
