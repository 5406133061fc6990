/*
 * Ties the daily list screen to its presenter: the view supplies the doc id and code for requests,
 * and the presenter loads a given page.
 */
package com.melmerio.person_comm_library.view.plastic;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;

public interface ChangeDailyContract {
    interface IChangeDailyView extends IBaseViewRecycle<PlasticItemResp.CaseListBean> {
        String getDocId();
        String getCode();
    }
    public interface IChangeDailyPresenter {
        void getDailyList(int page);

    }
}
