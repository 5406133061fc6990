/*
 * Pairs a list view that receives TuWenHisBean.DataBean items with a presenter that loads them one
 * page at a time.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.valueObject.TuWenHisBean;

public interface FaceToFaceRecipeContract {
    interface IFaceToFaceRecipeView extends IBaseViewRecycle<TuWenHisBean.DataBean> {
    }

    interface IFaceToFaceRecipePresenter {
        void getERecipeList(int isFirstLoad);
    }
}
