/*
 * Holds a medicine name, a count kept as a string, and a list of Remind entries, all serializable
 * together as one object.
 */
package com.melmerio.app.common.beans.bean.remind;

import java.io.Serializable;
import java.util.List;

public class RemindContentBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Java serialization of this bean succeeds only if, at runtime, the list and each Remind in it
	 * are serializable.
	 */
	private List<Remind> remind;
	private String Medicine;
	private String num;

	public void setMedicine(String Medicine) {
		this.Medicine = Medicine;
	}

	public String getMedicine() {
		return this.Medicine;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getNum() {
		return this.num;
	}

	public void setRemind(List<Remind> remind) {
		this.remind = remind;
	}

	public List<Remind> getRemind() {
		return this.remind;
	}

}
