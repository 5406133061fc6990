/*
 * Runs the registration screen's network calls and reports results back to its view. getVerifyCode
 * sends an SMS code request that carries the view's image-check text. register chains a
 * registration request into an automatic login, so a successful sign-up ends in loginSuccess with
 * no separate login step. Each request shows the view's wait dialog on subscribe and delivers its
 * callbacks on the Android main thread, where the dialog is hidden again.
 */
package com.melmerio.person_comm_library.view.userinfo;

import android.text.TextUtils;
import android.widget.Toast;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.LoginResultResp;
import com.melmerio.person_comm_library.model.yzp.VCodeBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.SignUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class RegisterNewPresenter extends BasePresenter<RegisterNewContract.IRegisterNewView> implements RegisterNewContract.IRegisterNewPresenter {

    public RegisterNewPresenter(RegisterNewContract.IRegisterNewView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void checkVerifyCode(String username, String code, String tag) {

    }

    @Override
    public void getVerifyCode(String mobile, int type) {
        // The third argument is always 0 here; results are moved to the main thread because the
        // callbacks show toasts and call the view.
        HttpFactory.getsLoginApi().getVerifyCode(mobile, type, 0, getIBaseView().getCheckImgTxt()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<VCodeBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getIBaseView() != null) {
                            getIBaseView().showWaitDialog("");
                        }
                    }

                    @Override
                    public void onNext(VCodeBean vCodeBean) {
                        hideWaitDialog();
                        // errcode 0 means the code was sent: a toast plus getCodeSuccess. 40088
                        // also calls getSmsFail before showing the server message; any other code
                        // only shows the message.
                        if (vCodeBean.getErrcode() == 0) {
                            Toast.makeText(getIBaseView().getContext(), "验证码发送成功，请注意查收短信", Toast.LENGTH_SHORT).show();
                            getIBaseView().getCodeSuccess();
                        } else if (vCodeBean.getErrcode() == 40088) {
                            getIBaseView().getSmsFail();
                            ToastUtil.shortShow(vCodeBean.getErrmsg());
                        } else {
                            ToastUtil.shortShow(vCodeBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the dialog after the base subscriber's error handling, since
                        // onNext will not run for this request.
                        super.onError(e);
                        hideWaitDialog();
                    }
                });
    }

    @Override
    public void register(final String username, final String password, String confirm, String verify, int gettype, String lastqd) {
        HttpFactory.getsLoginApi().register(username, password, confirm, verify, gettype, TAG)
                .flatMap(new Func1<BaseTResp<Void>, Observable<BaseTResp<LoginResultResp>>>() {
                    @Override
                    public Observable<BaseTResp<LoginResultResp>> call(BaseTResp<Void> voidBaseTResp) {
                        // Only errcode 0 goes on to login; otherwise the server message is shown
                        // if non-empty, and the empty Observable ends the chain so the subscriber
                        // gets onCompleted without onNext.
                        if (voidBaseTResp.getErrcode() == 0) {
                            return onLogin(username, password);
                        } else if (!TextUtils.isEmpty(voidBaseTResp.getErrmsg())) {
                            ToastUtil.shortShow(voidBaseTResp.getErrmsg());
                        }
                        return Observable.empty();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<LoginResultResp>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getIBaseView() != null) {
                            getIBaseView().showWaitDialog("");
                        }
                    }

                    @Override
                    public void onNext(BaseTResp<LoginResultResp> loginResultResp) {
                        hideWaitDialog();
                        // Only a non-null response with errcode 0 reaches loginSuccess, which
                        // receives its data payload.
                        if (loginResultResp != null && loginResultResp.getErrcode() == 0) {
                            if (getIBaseView() != null) {
                                getIBaseView().loginSuccess(loginResultResp.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideWaitDialog();
                    }

                    @Override
                    public void onCompleted() {
                        // Covers the failed-registration path: Observable.empty emits nothing, so
                        // this is the only callback that hides the dialog there; after a success
                        // it runs again after onNext.
                        super.onCompleted();
                        hideWaitDialog();
                    }
                });
    }

    /**
     * Runs inside flatMap once registration succeeds, so the toast, the new-user flag and the
     * cached value are set before the login request is sent, and stay set if login fails. The
     * cache gets the AES-decoded userName through setLoginMacAddress, while login receives the
     * userName as passed in.
     */
    private Observable<BaseTResp<LoginResultResp>> onLogin(final String userName, String password) {
        ToastUtil.shortShow(com.melmerio.person_comm_library.R.string.register_success);
        SharedPreUtil.setIsNewUser(getIBaseView().getContext(), true);
        PersonAppHolder.CacheData.setLoginMacAddress(SignUtil.getAESDecodeString(userName));
        return HttpFactory.getsLoginApi().login(userName, password, "0");

    }
}
