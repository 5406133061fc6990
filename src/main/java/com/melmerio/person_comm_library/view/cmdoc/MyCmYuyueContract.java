/*
 * Pairs a presenter that loads one page of bookings filtered by state with a list view that
 * reports the state filter it was created with.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.MyCmYuyueResp;

/**
 * 中医预约列表
 */
public interface MyCmYuyueContract {
    interface IMyCmYuyuePresenter {
        void getYuyueList(int page, int pageSize, int state);
    }

    interface IMyCmYuyueView extends IBaseViewRecycle<MyCmYuyueResp> {

        int getState();
    }
}
