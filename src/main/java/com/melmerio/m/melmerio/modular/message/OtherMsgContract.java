/*
 * Defines what the message home view exposes to its presenter (the fixed row list, the
 * pull-to-refresh layout and its visibility) and the three presenter actions the view calls.
 */
package com.melmerio.m.melmerio.modular.message;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.MsgResp;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 其他 fragment接口类
 */

public interface OtherMsgContract {

    interface IOtherMsgView extends IBaseViewRecycle<MsgResp> {

        List<MsgResp> getMsgList();

        PtrFrameLayout getPtr();

        boolean getVisiable();
    }

    interface IOtherMsgPresenter {
        void getUnReadCount();

        void setMsgRead(List<MsgResp> list, int position, String type);

        void getHealthGuwen(int position);
    }

}
