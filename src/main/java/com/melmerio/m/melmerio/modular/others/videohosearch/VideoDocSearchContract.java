/*
 * Declares what the search presenter reads from its screen: query text, refresh layout, hospital
 * code, medicine flag and the saved history list; the presenter side adds nothing.
 */
package com.melmerio.m.melmerio.modular.others.videohosearch;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public interface VideoDocSearchContract {
    interface IVideoocSearchView extends IBaseViewRecycle<DoctorResp> {

        String getSearchText();

        PtrFrameLayout getPtrFrameLayout();

        String getHosCode();

        boolean isMedicine();

        ArrayList<String> getList();

        void setDataList(String dataList);
    }

    interface VideoocSearchPresenter {
    }
}
