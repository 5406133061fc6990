package com.melmerio.person_comm_library.view.plastic;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;

/**
 * Adds no behaviour beyond BasePresenter and only binds the detail view contract.
 */
public class PlasticVideoDetailPresenter extends BasePresenter<PlasticVideoDetailContract.IPlasticVideoDetailView> implements PlasticVideoDetailContract.IPlasticVideoDetailPresenter {

    public PlasticVideoDetailPresenter(PlasticVideoDetailContract.IPlasticVideoDetailView iBaseView) {
        super(iBaseView);
    }


}
