/*
 * Declares the MVP pair for the plastic video list: a view that receives lists of PlasticVideoResp
 * items, and an empty presenter interface.
 */
package com.melmerio.person_comm_library.view.plastic;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.PlasticVideoResp;

public interface PlasticVideoContract {

    interface IPlasticVideoView extends IBaseViewRecycle<PlasticVideoResp> {

    }

    interface IPlasticVideoPresenter {
    }

}
