package com.melmerio.person_comm_library.view.plastic;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

public interface PlasticVideoDetailContract {

    /**
     * Detail view contract whose load result type is a String.
     */
    interface IPlasticVideoDetailView extends IBaseView<String> {

    }

    interface IPlasticVideoDetailPresenter {
    }

}
