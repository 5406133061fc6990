/*
 * Requests a phone verification code for the register-and-verify screen and reports the outcome to
 * its view. getVerifyCode subscribes to the login API call and shows a wait dialog as the
 * subscription starts. It moves results onto the Android main thread, then hides the dialog and
 * calls loadSuccess or loadFail depending on the response's error code.
 */
package com.melmerio.person_comm_library.view;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.yzp.VCodeBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class RegisterVerifyPhonePresenter extends BasePresenter<RegisterVerifyPhoneContract.IRegisterVerifyPhoneView> implements RegisterVerifyPhoneContract.IRegisterVerifyPhonePresenter {

    public RegisterVerifyPhonePresenter(RegisterVerifyPhoneContract.IRegisterVerifyPhoneView iRegisterVerifyPhoneView) {
        super(iRegisterVerifyPhoneView);
    }

    @Override
    public void getVerifyCode(String phone, int type) {
        HttpFactory.getsLoginApi().getVerifyCode(phone, type, 0, "").doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // Every view call is guarded, so nothing touches the view when getIBaseView()
                // returns null.
                if (getIBaseView() != null) {
                    getIBaseView().showWaitDialog("");
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<VCodeBean>() {
            @Override
            public void onNext(VCodeBean vCodeBean) {
                if (getIBaseView() != null) {
                    getIBaseView().hideWaitDialog();
                    // An errcode of 0 counts as success; any other value passes the server's
                    // errmsg to loadFail.
                    if (vCodeBean.getErrcode() == 0) {
                        getIBaseView().loadSuccess("");
                    } else {
                        getIBaseView().loadFail(vCodeBean.getErrmsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors hide the dialog but call neither loadSuccess nor loadFail; any further
                // handling comes from super.onError.
                super.onError(e);
                if (getIBaseView() != null) {
                    getIBaseView().hideWaitDialog();
                }
            }
        });
    }
}
