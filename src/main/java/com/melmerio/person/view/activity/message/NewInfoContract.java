/*
 * Declares the new-info presenter's setMsgRead call and a view that adds nothing to the recycler
 * view contract.
 */
package com.melmerio.person.view.activity.message;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;

public interface NewInfoContract {

    interface INewInfoPresenter {
        void setMsgRead(String type, String code_type);

    }

    interface INewInfoView extends IBaseViewRecycle<String> {

    }
}
