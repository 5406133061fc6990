/*
 * Pairs a photo's path with an int status in a serializable JavaBean; a fresh instance has a null
 * path and status 0.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/*************************
 * 图片上传进度值对象
 */
public class PhotoStatusBean implements Serializable{

    private static final long serialVersionUID = 1L;
    private String photoPath;
    /**
     * No constants or checks limit status; any int is stored as given.
     */
    private int status;

    public PhotoStatusBean() {
    }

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
