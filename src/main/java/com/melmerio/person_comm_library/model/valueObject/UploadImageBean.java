/*
 * Reports an image upload result: a server prefix, one or more file paths packed into a single
 * string, and a status code.
 */
package com.melmerio.person_comm_library.model.valueObject;

public class UploadImageBean implements java.io.Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private String urlPre;// 图片服务器前缀
	/**
	 * One string carries every path, so "a.jpg;b.jpg" splits on ';' into two entries.
	 */
	private String imagsPath;// 文件 批量文件分号分割
	/**
	 * Defaults to 0, the success code, when never set.
	 */
	private int status;// 状态 0-成功 1-失败

	// Constructors

	/** default constructor */
	public UploadImageBean() {
	}

	// Property accessors

	public void setImagsPath(String imagsPath) {
		this.imagsPath = imagsPath;
	}

	public String getImagsPath() {
		return imagsPath;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setUrlPre(String urlPre) {
		this.urlPre = urlPre;
	}

	public String getUrlPre() {
		return urlPre;
	}

}
