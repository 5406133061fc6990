/*
 * Sends the add-family request and relays its outcome to the attached view. The result is observed
 * on the Android main thread, so every view call runs on the UI thread. A wait dialog opens when
 * the subscription starts and is hidden on success or error. Each view call is skipped when
 * getIBaseView() returns null, for example after the screen has gone.
 */
package com.melmerio.doctor_team.view.docteam.recipefamily;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.ChooseFamilyResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class FamilyAddPresenter extends BasePresenter<FamilyAddContract.IFamilyAddView>
        implements FamilyAddContract.IFamilyAddPresenter {

    public FamilyAddPresenter(FamilyAddContract.IFamilyAddView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void addFamily(String userName, int sex, String birth) {
        // Arguments go to the API unchanged; sex is the 0/1 code chosen by the activity.
        HttpFactory.getCommonApi().addFamily(userName, sex, birth)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<ChooseFamilyResp>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        if(getIBaseView() != null){
                            getIBaseView().showWaitDialog("");
                        }
                    }

                    @Override
                    public void onNext(BaseTResp<ChooseFamilyResp> chooseFamilyRespBaseTResp) {
                        if(getIBaseView() != null){
                            getIBaseView().hideWaitDialog();
                            getIBaseView().addSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base error handling first, then hides the wait dialog
                        // opened in onStart if a view is still attached.
                        super.onError(e);
                        if(getIBaseView() != null){
                            getIBaseView().hideWaitDialog();
                        }
                    }
                });
    }
}
