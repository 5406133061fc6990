/*
 * Pairs a path string with an int status, both set and read directly; status reads 0 and photoPath
 * null until set, and no range is checked for status.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class PhotoStatusBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String photoPath;
	private int status;


	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}

	public String getPhotoPath() {
		return photoPath;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}
}
