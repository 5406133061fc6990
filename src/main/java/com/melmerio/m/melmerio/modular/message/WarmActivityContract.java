/*
 * Declares the contract for the reminder list: the view is a recycler view of WarmResp items, and
 * the presenter pages the list and marks reminders read.
 */
package com.melmerio.m.melmerio.modular.message;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.WarmResp;

public interface WarmActivityContract {
    interface IWarmActivityView extends IBaseViewRecycle<WarmResp> {

    }

    interface IWarmActivityPresenter{
        /**
         * 查询提醒消息列表
         * @param page 页码
         */
        void getWarmList(int page);

        /**
         * 设置消息已读
         */
        void setMsgRead(String type, String code_type);
    }
}
