/*
 * Sends login-related requests through the login API from HttpFactory and reports each outcome
 * back to the attached ILoginView. Each of the four request methods follows the same shape. The
 * observable is switched to the Android main thread, and a YSubscriber shows the view's wait
 * dialog when the subscription starts. Its onNext or onError then hides the dialog and calls the
 * matching view callback. The view is read through getIBaseView() on every callback and checked
 * for null in onNext and onError, so a response arriving after the view is gone is dropped; the
 * onStart calls make no such check.
 */
package com.melmerio.person_comm_library.view;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.LoginResultResp;
import com.melmerio.person_comm_library.model.yzp.VCodeBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

/**
 * desc：登入Presenter
 */

public class LoginPresenter extends BasePresenter<LoginContract.ILoginView> implements LoginContract.ILoginPresenter {


    /**
     * The view is handed to BasePresenter and read back through getIBaseView() in every subscriber
     * callback below.
     */
    public LoginPresenter(LoginContract.ILoginView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void getVerifyCode(final String moble, int type) {
        // Besides the phone number and type, this sends a fixed 0 and the image-check text
        // currently entered in the view, so the view must be able to supply that text when this is
        // called. observeOn moves the callbacks to the main thread, where the dialog and toast
        // calls run.
        HttpFactory.getsLoginApi().getVerifyCode(moble, type, 0, getIBaseView().getCheckImgTxt()).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<VCodeBean>() {
            @Override
            public void onStart() {
                super.onStart();
                getIBaseView().showWaitDialog("");
            }

            @Override
            public void onNext(VCodeBean voidBaseTResp) {
                if (getIBaseView() != null) {
                    getIBaseView().hideWaitDialog();
                    // Only errcode 0 counts as success, and the response errmsg is toasted for
                    // every other code. Code 40088 goes to checkSmsFail and any other non-zero
                    // code goes to getVerFail, so the view can react to the two failure kinds
                    // differently.
                    if (voidBaseTResp.getErrcode() == 0) {
                        getIBaseView().getVerifyCodeSuccess();
                    } else {
                        if (voidBaseTResp.getErrcode() == 40088) {
                            getIBaseView().checkSmsFail();
                            ToastUtil.shortShow(voidBaseTResp.getErrmsg());
                        } else {
                            ToastUtil.shortShow(voidBaseTResp.getErrmsg());
                            getIBaseView().getVerFail();
                        }

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so YSubscriber's own error handling happens before the
                // view is told the code request failed.
                super.onError(e);
                if (getIBaseView() != null) {
                    getIBaseView().hideWaitDialog();
                    getIBaseView().getVerFail();
                }
            }
        });
    }

    @Override
    public void smsLogin(String mobile, String verify, int is_main_src) {
        // Unlike getVerifyCode, onNext hands the whole response to the view without checking its
        // errcode, leaving the view to decide whether the login succeeded.
        HttpFactory.getsLoginApi().smsLogin(mobile, verify, is_main_src).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new YSubscriber<BaseTResp<LoginResultResp>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<LoginResultResp> loginResultResp) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                            getIBaseView().smsLoginSuccess(loginResultResp);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request failures show a generic login-failed toast here, and
                        // YSubscriber's onError is not called.
                        ToastUtil.shortShow(R.string.login_fail);
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                        }
                    }
                });
    }

    @Override
    public void login(String username, String psw, String client) {
        HttpFactory.getsLoginApi().login(username, psw, client).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<LoginResultResp>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<LoginResultResp> loginResultResp) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                            getIBaseView().loginSuccess(loginResultResp);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is hidden first and the failure is then passed to
                        // YSubscriber's onError; no login-specific toast is shown here.
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                        }
                        super.onError(e);
                    }
                });
    }


    /**
     * 第三方登录
     */
    @Override
    public void thirdPartyLogin(String openId, String oauthType, String token, String type, String tag) {
        // The third-party identity (open id, auth type and token) is sent with type and tag
        // unchanged. The raw response goes to thirtyPartyLoginSuccess, and failures show the same
        // login-failed toast as smsLogin.
        HttpFactory.getsLoginApi().thirdPartyLogin(openId, oauthType, token, type, tag).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new YSubscriber<BaseTResp<LoginResultResp>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<LoginResultResp> loginResultResp) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                            getIBaseView().thirtyPartyLoginSuccess(loginResultResp);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                        }
                        ToastUtil.shortShow(R.string.login_fail);
                    }
                });
    }
}
