/*
 * Carries only a count of uploaded images, which is 0 until set.
 */
package com.common.events;

/**
 * 上传图片更新消息
 */
public class UploadImageUpdate {
	private int imgNum;		// 照片数量

	public void setImgNum( int imgNum ) {
		this.imgNum = imgNum;
	}

	public int getImgNum() {
		return imgNum;
	}
}
