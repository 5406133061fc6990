/*
 * Pairs the health-message presenter, which marks messages read by update flag and code type, with
 * a view that adds refreshData.
 */
package com.melmerio.person.view.activity.message;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.yzp.MsgHealthListBean;

import java.util.List;

public interface MsgHmContract {
    interface IMsgHm2Presenter {
        void setMsgRead(String is_update, String code_type);


    }

    interface IMsgHm2View extends IBaseViewRecycle<String> {
        void refreshData(List<MsgHealthListBean> msgHealthListBean);
    }
}
