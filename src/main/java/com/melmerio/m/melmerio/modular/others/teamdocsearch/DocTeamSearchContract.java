/*
 * Declares what the team-doctor search presenter needs from its screen: the search text, refresh
 * layout, department code, saved history and a way to record a new search. The presenter interface
 * adds no methods.
 */
package com.melmerio.m.melmerio.modular.others.teamdocsearch;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public interface DocTeamSearchContract {

    interface DocTeamSearchPresenter {

    }

    interface IDocTeamSearchView extends IBaseViewRecycle<DoctorResp> {
        String getSearchText();
        PtrFrameLayout getPtrFrameLayout();

        ArrayList<String> getList();

        void setDataList(String str);

        String getDeptCode();
    }
}
