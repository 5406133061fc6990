/*
 * Four values for a recipe summary, each stored and returned unchanged; code, doctorId and type
 * stay null until set, and nothing is checked.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class RecipeSimpleInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String code;
	private String doctorId;
	/**
	 * A primitive long, so it reads 0 when never set.
	 */
	private long recipeDate;
	private String type;


	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setRecipeDate(long recipeDate) {
		this.recipeDate = recipeDate;
	}

	public long getRecipeDate() {
		return recipeDate;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

}
