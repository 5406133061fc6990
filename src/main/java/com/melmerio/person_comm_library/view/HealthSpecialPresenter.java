/*
 * Presenter for that contract with no behaviour of its own; it only hands its view to
 * BasePresenter.
 */
package com.melmerio.person_comm_library.view;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;

public class HealthSpecialPresenter extends BasePresenter<HealthSpecialContract.IHealthSpecialView> implements HealthSpecialContract.IHealthSpecialPresenter {

    public HealthSpecialPresenter(HealthSpecialContract.IHealthSpecialView iBaseView) {
        super(iBaseView);
    }
}
