package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * Serializable bean with three strings (member code, name and head picture), each with a plain
 * getter and setter. The head picture is kept only as a string, and nothing here loads or checks
 * it.
 */
public class InterpreUserLoginBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String memberCode;
	private String name;
	private String headPic;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}
}
