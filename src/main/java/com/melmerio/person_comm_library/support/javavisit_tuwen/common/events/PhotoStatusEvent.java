/*
 * Serializable event carrying an array of status beans.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import com.melmerio.person_comm_library.model.valueObject.PhotoStatusBean;

import java.io.Serializable;

/**
 * 描述：状态事件
 */
public class PhotoStatusEvent implements Serializable {
    private static final long serialVersionUID = 1L;
    private PhotoStatusBean[] photoStatusBeans;//状态

    /**
     * Stores the caller's array reference itself, so later changes to that array show through
     * getPhotoStatusBeans; serializing needs PhotoStatusBean to be Serializable.
     */
    public void setPhotoStatusBeans(PhotoStatusBean[] photoStatusBeans) {
        this.photoStatusBeans = photoStatusBeans;
    }

    public PhotoStatusBean[] getPhotoStatusBeans() {
        return photoStatusBeans;
    }
}
