/*
 * Sends the full member profile through the user API's modifyMember call and reports back to the
 * telephone edit screen. Results arrive on the Android main thread. A wait dialog is shown when
 * the subscription starts and hidden on a response or an error. Only a response with errcode 0
 * reaches the view's loadSuccess. Any other code, or an error, just hides the dialog and leaves
 * the screen open, since loadFail is never called here.
 */
package com.melmerio.person_comm_library.view.userinfo;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class EditTelPhonePresenter extends BasePresenter<EditTelPhoneContract.IEditTelPhoneView> implements EditTelPhoneContract.IEditTelPhonePresenter {

    public EditTelPhonePresenter(EditTelPhoneContract.IEditTelPhoneView iBaseView) {
        super(iBaseView);
    }


    @Override
    public void editTelPhone(String name, String sex, String idCard, String birthday, String mobile,
                             String weight, String marriage, String allergic, String setDefault,
                             String tel, String contactEmail, String wechat, String familyCode,
                             String cardType, String bloodType) {

        // Arguments are passed to modifyMember in the same order the activity supplies them, so
        // tel must stay in tenth position.
        HttpFactory.getUserApi()
                .modifyMember(name, sex, idCard, birthday, mobile, weight, marriage, allergic,
                        setDefault, tel, contactEmail, wechat, familyCode, cardType,
                        bloodType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onStart() {
                        // Runs YSubscriber's own start handling before the dialog is shown.
                        super.onStart();
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<Void> baseBean) {
                        getIBaseView().hideWaitDialog();
                        // Errcode 0 is the only success case. For any other code the dialog closes
                        // and the user stays on the edit screen with the new input.
                        if (baseBean.getErrcode() == 0) {
                            if (getIBaseView() != null) {
                                getIBaseView().loadSuccess("");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // YSubscriber's own error handling runs first; this override only adds
                        // closing the dialog.
                        super.onError(e);
                        getIBaseView().hideWaitDialog();
                    }
                });
    }
}
