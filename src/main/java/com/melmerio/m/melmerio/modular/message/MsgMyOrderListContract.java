/*
 * Declares the contract for the order message list. The view pages MsgMyOrderBean items, and the
 * presenter can mark these messages read with two code strings.
 */
package com.melmerio.m.melmerio.modular.message;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.yzp.MsgMyOrderBean;

public interface MsgMyOrderListContract {
    //P层与V层协定
    interface IMsgMyOrderListView extends IBaseViewRecycle<MsgMyOrderBean> {
    }

    //V层与P层协定
    interface IMsgMyOrderListPresenter {
        void setMsgRead(String type,String code_type);
    }
}
