/*
 * Declares what the search presenter may call on the search screen: the typed keyword, the
 * pull-to-refresh frame, the history list and its update, and a hospital code; the presenter side
 * declares nothing.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public interface StarDocSearchContract {

    interface IStarDocSearchView extends IBaseViewRecycle<DoctorResp> {
        String getSearchText();
        //获取下拉刷新的PtrFrameLayout
        PtrFrameLayout getPtrFrameLayout();
        public ArrayList<String> getList();
        public void setDataList(String data);
        String getHosCode();
    }

    interface IStarDocSearchPresenter {
    }

}
