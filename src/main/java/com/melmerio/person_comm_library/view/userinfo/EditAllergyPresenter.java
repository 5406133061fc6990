/*
 * Sends the member-modification request with every profile field and reports a successful save to
 * the view on the Android main thread. A wait dialog is shown when the request starts and hidden
 * when a reply or error arrives. Only errcode 0 calls loadSuccess with an empty string. Other
 * codes just hide the dialog and give the user no message, and loadFail is not called.
 */
package com.melmerio.person_comm_library.view.userinfo;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class EditAllergyPresenter extends BasePresenter<EditAllergyContract.IEditAllergyView> implements EditAllergyContract.IEditAllergyPresenter {

    public EditAllergyPresenter(EditAllergyContract.IEditAllergyView view) {
        super(view);
    }

    @Override
    public void editAllergy(String name, String sex, String idCard, String birthday, String mobile, String weight,
                            String marriage, String allergic, String setDefault,
                            String tel, String contactEmail, String wechat, String familyCode, String cardType, String bloodType) {
        // Arguments are forwarded to modifyMember in exactly the order received.
        HttpFactory.getUserApi().modifyMember( name,  sex,  idCard,  birthday,  mobile,  weight,
                 marriage,  allergic,  setDefault, tel,  contactEmail,  wechat,  familyCode,
                 cardType,  bloodType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onStart() {
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<Void> baseBean) {
                        if(getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                            // A non-zero errcode only removes the dialog, leaving the edit screen
                            // open with the user's text.
                            if (baseBean.getErrcode() == 0) {
                                if (getIBaseView() != null) {
                                    getIBaseView().loadSuccess("");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first; the dialog is hidden
                        // afterwards.
                        super.onError(e);
                        getIBaseView().hideWaitDialog();
                    }
                });
    }
}
