/*
 * Contract for the tabbed hospital main screen. The view is typed on BaseResp, and the presenter
 * interface declares no methods.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.BaseResp;

/**
 * Description: SubHosMainContract
 */
public interface SubHosMainContract {

    interface ISubHosMainView extends IBaseView<BaseResp> {

    }

    interface ISubHosMainMainPresenter {
    }
}
