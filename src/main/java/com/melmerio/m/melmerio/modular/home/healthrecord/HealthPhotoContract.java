/*
 * Declares the health photo view contract: a recycle-list view of HealthPhotoBean.DataEntity
 * items.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthPhotoBean;

public interface HealthPhotoContract {
    interface HealthPhotoView extends IBaseViewRecycle<HealthPhotoBean.DataEntity> {

    }
}
