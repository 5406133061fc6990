/*
 * Declares the system-message view as a plain recycler view of SysNewMsgResp, plus the presenter's
 * read-marking and page-loading calls.
 */
package com.melmerio.m.melmerio.modular.message;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.SysNewMsgResp;

/**
 * 系统消息接口类
 */

public interface SysNewMsgContract {
    interface ISysNewMsgPresenter {
        void setMsgRead(String type, String codeType);

        void getSysMsgList(int page);
    }

    interface ISysNewMsgView extends IBaseViewRecycle<SysNewMsgResp> {
    }
}
