/*
 * Declares the cancel and refund submit calls, each taking appointment id and reason, plus the one
 * success callback both lead to.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

public interface YuyueCancelContract {

    interface IYuyueCancelPresenter {

        void addCancel(String bespeak_id,String reason);


        void addPriceCancel(String bespeak_id,String reason);
    }


    interface IYuyueCancelView extends IBaseView<String> {

        void addSuccess();

    }
}
