/*
 * Drives the hospital intro screen without any network request. A refresh takes the view's current
 * URL and passes it straight back into the view's loadSuccess. Applying opens the apply screen
 * built from the given string.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRefresh;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;

/**
 * Description: HospitalIntroPresenter
 */
public class HospitalIntroPresenter extends BasePresenterRefresh<HospitalIntroContract.IHospitalIntroView> implements HospitalIntroContract.IHospitalIntroPresenter {


    public HospitalIntroPresenter(HospitalIntroContract.IHospitalIntroView iBaseView) {
        super(iBaseView);
    }


    @Override
    public void doRefreshReq() {
        // The URL loops from getUrl into loadSuccess, so each refresh reloads whatever page the
        // WebView reports at that moment.
        getIBaseView().loadSuccess(getIBaseView().getUrl());
    }

    @Override
    public void doApply(String type) {
        // Both the intent and the launch use the view's context, so this call needs a view that is
        // still attached.
        IntentUtil.startActivity(getIBaseView().getContext(),
                HospitalApplyActivity.actionToActivity(getIBaseView().getContext(), type));

    }
}
