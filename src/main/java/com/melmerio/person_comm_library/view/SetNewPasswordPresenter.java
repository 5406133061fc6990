/*
 * Sends the code and reset requests for the password-reset view and turns each response's errcode
 * into a view callback. Both requests deliver results on the Android main thread, show a wait
 * dialog on start and hide it once a response or error arrives. An errcode of 0 means success. A
 * code request answered with 40088 also asks the view to run its check dialog, and the result of
 * that dialog is sent with the next request through getCheckImgTxt.
 */
package com.melmerio.person_comm_library.view;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.yzp.VCodeBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class SetNewPasswordPresenter
        extends BasePresenter<SetNewPasswordContract.ISetNewPasswordView>
        implements SetNewPasswordContract.ISetNewPasswordPresenter {


    public SetNewPasswordPresenter(SetNewPasswordContract.ISetNewPasswordView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void getVerifyCode(String phoneNumber, final int verifyCodeType) {
        // The fourth argument is read from the view at call time, so a marker set by the check
        // dialog goes out with the retry.
        HttpFactory.getsLoginApi()
                .getVerifyCode(phoneNumber, verifyCodeType, 0, getIBaseView().getCheckImgTxt())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<VCodeBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showWaitDialog();
                    }

                    @Override
                    public void onNext(VCodeBean vCodeBeanEntity) {
                        // A detached view ends handling here, before the dialog is hidden.
                        if (getIBaseView() == null) return;
                        hideWaitDialog();
                        // A null body triggers no view callback.
                        if (vCodeBeanEntity != null) {
                            if (vCodeBeanEntity.getErrcode() == 0) {
                                getIBaseView().getVerifyCodeSuccess();
                            } else if (vCodeBeanEntity.getErrcode() == 40088) {
                                ToastUtil.shortShow(vCodeBeanEntity.getErrmsg());
                                getIBaseView().getSmsFail();
                                getIBaseView().getVerifyCodeError();
                            } else {
                                ToastUtil.shortShow(vCodeBeanEntity.getErrmsg());
                                getIBaseView().getVerifyCodeError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the view is still attached, a failure re-enables the code button
                        // through getVerifyCodeError.
                        hideWaitDialog();
                        super.onError(e);
                        if (getIBaseView() == null) return;
                        getIBaseView().getVerifyCodeError();
                    }
                });
    }


    @Override
    public void findPassword(String phoneNumber, String vcode, String newpwd, String tag) {
        HttpFactory.getsLoginApi().findPassword(phoneNumber, vcode, newpwd, TAG)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getIBaseView() == null) return;
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<Void> baseTResp) {
                        if (getIBaseView() == null) return;
                        hideWaitDialog();
                        if (baseTResp != null) {
                            // A non-zero errcode toasts the server message and shakes the code
                            // field through findPasswordError.
                            if (baseTResp.getErrcode() == 0) {
                                getIBaseView().findPasswordSuccess();
                            } else {
                                ToastUtil.shortShow(baseTResp.getErrmsg());
                                getIBaseView().findPasswordError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideWaitDialog();
                    }
                });
    }
}
