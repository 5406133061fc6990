/*
 * ControllerResponse subclass carrying a pass token, a recipe count, a room id, a server time and
 * an array of FMSVisitInfoBean, all through plain setters and getters.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSVisitInfoBean;

public class AuditDoctorLoginResponse extends ControllerResponse {
	private String passToken;
	private int recipeCount;
	private String roomId;
	/**
	 * Primitive long, reading 0 if never set.
	 */
	private long serverTime;
	
	private FMSVisitInfoBean[] fmsVisitInfoBeans;

	public void setPassToken(String passToken) {
		this.passToken = passToken;
	}

	public String getPassToken() {
		return this.passToken;
	}

	public void setRecipeCount(int recipeCount) {
		this.recipeCount = recipeCount;
	}

	public int getRecipeCount() {
		return this.recipeCount;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getRoomId() {
		return this.roomId;
	}

	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}

	public long getServerTime() {
		return this.serverTime;
	}

	/**
	 * Stores the caller's array reference itself, so later changes to that array show through
	 * getFmsVisitInfoBeans; the field may also be null.
	 */
	public void setFmsVisitInfoBeans(FMSVisitInfoBean[] fmsVisitInfoBeans) {
		this.fmsVisitInfoBeans = fmsVisitInfoBeans;
	}

	public FMSVisitInfoBean[] getFmsVisitInfoBeans() {
		return this.fmsVisitInfoBeans;
	}
	
	
}
