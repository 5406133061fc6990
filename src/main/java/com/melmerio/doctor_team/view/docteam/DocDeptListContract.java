/*
 * Pairs the department list view, a recycle-list view of DeptResp, with its presenter type;
 * neither adds members.
 */
package com.melmerio.doctor_team.view.docteam;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.DeptResp;

public interface DocDeptListContract {
    interface IDocDeptListPresenter {

    }

    interface IDoDeptListView extends IBaseViewRecycle<DeptResp> {

    }
}
