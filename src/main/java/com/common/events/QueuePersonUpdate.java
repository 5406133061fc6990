/*
 * Pairs a person's summary bean with an int update type for a change to a queue entry.
 */
package com.common.events;

import com.common.valueObject.SimplePersonInfoBean;

/**
 * 队列人信息更新
 */
public class QueuePersonUpdate {
	private SimplePersonInfoBean personInfo;		// 用户信息
	/**
	 * An int code with no values defined here; it reads 0 before it is set.
	 */
	private int updateType;		// 更新类型
	
	public void setPersonInfo( SimplePersonInfoBean personInfo ) {
		this.personInfo = personInfo;
	}
	public SimplePersonInfoBean getPersonInfo() {
		return personInfo;
	}
	public void setUpdateType( int updateType ) {
		this.updateType = updateType;
	}
	public int getUpdateType() {
		return updateType;
	}
}
