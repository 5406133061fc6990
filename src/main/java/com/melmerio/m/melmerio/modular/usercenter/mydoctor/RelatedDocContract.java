/*
 * Defines the contract for the related-doctor list, whose view supplies CollectListDataResp items
 * and reports which doctor type it lists.
 */
package com.melmerio.m.melmerio.modular.usercenter.mydoctor;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.CollectListDataResp;

/**
 * 类说明：相关医生
 */

public interface RelatedDocContract {

    /**
     * The doc type is sent with every page request and also decides whether the adapter shows
     * fees.
     */
    interface IRelatedDocView extends IBaseViewRecycle<CollectListDataResp>{

        /**
         * 获取医生类型
         */
        int getDocType();
    }

    interface IRelatedDocPresenter{

    }
}
