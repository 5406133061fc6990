/*
 * Declares the appointment list screen: the presenter side adds nothing of its own, and the view
 * adds access to its pull-to-refresh layout and a switch between the list and an empty state.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.yzp.YuYueListBean;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 预约列表
 */
public interface  YuYueListContract {

    /**
     * 预约列表
     */
    interface IYuYueListPresenter  {
    }

    /**
     * 预约列表
     */
    interface IYuYueListView extends IBaseViewRecycle<YuYueListBean.ListEntity> {
        PtrFrameLayout getPtrFrameLayout();
        /**
         * true shows the list and hides the empty layout; false does the reverse.
         */
        void UpdataUi(boolean isNotNuLL);
    }
}
