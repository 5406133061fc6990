/*
 * Serializable event describing an image upload for an apply id: a path string, an image count and
 * a URL prefix, all plain mutable fields.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

/**
 * 描述：上传图片事件
 */
public class UploadImageUpdate implements Serializable {
    private static final long serialVersionUID = 1L;

    private String applyId;
    private String imagsPath;
    /**
     * Kept separately from imagsPath; the code does not check that it matches the paths given, and
     * it reads 0 until set.
     */
    private int imgNum;
    private String urlPre;

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setImagsPath(String imagsPath) {
        this.imagsPath = imagsPath;
    }

    public String getImagsPath() {
        return imagsPath;
    }

    public void setImgNum(int imgNum) {
        this.imgNum = imgNum;
    }

    public int getImgNum() {
        return imgNum;
    }

    public void setUrlPre(String urlPre) {
        this.urlPre = urlPre;
    }

    public String getUrlPre() {
        return urlPre;
    }
}
