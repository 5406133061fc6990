/*
 * Pairs the appointment-detail presenter, which loads and cancels an appointment by id, with a
 * view that is also told when a cancel succeeds.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.YuYueDetailInfo;

/**
 * 预约详情
 */
public  interface YuYueDetailContract {
    /**
     * 预约详情
     */
    interface IYuYueDetailPresenter  {
        void  getYuYueDetail(String id);
        /**
         * Its implementation sends a cancel request for the given appointment.
         */
        void  doApply(String id);
    }

    /**
     * 预约详情
     */
    interface IYuYueDetailView extends IBaseView<YuYueDetailInfo> {
        void applySuccess();
    }
}
