/*
 * Runs registration as one Rx chain. The register call comes first; on errcode 0 a login follows
 * with the same encrypted username and password, and its data reaches the view through
 * loadSuccess. The flatMap chooses the path. A failed register shows the server message and
 * returns an empty Observable, so onNext never fires and only onCompleted hides the wait dialog.
 * The dialog opened in onStart is hidden from onNext, onError and onCompleted.
 */
package com.melmerio.person_comm_library.view;

import android.text.TextUtils;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.LoginResultResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.SignUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * describe： 设置密码
 */

public class RegisterSetPasswordPresenter extends BasePresenter<RegisterSetPasswordContract.IRegisterSetPasswordView> implements RegisterSetPasswordContract.IRegisterSetPasswordPresenter {

    public RegisterSetPasswordPresenter(RegisterSetPasswordContract.IRegisterSetPasswordView IRegisterVerifyPhoneView) {
        super(IRegisterVerifyPhoneView);
    }

    @Override
    public void register(final String username,final String password, String mobile, String vcode, int type, String tag) {
        HttpFactory.getsLoginApi().register(username, password, mobile, vcode, type,tag)
                .flatMap(new Func1<BaseTResp<Void>, Observable<BaseTResp<LoginResultResp>>>() {
                    @Override
                    public Observable<BaseTResp<LoginResultResp>> call(BaseTResp<Void> baseResp) {
                        Observable<BaseTResp<LoginResultResp>> onLogin;
                        // Only errcode 0 moves on to the login request.
                        if (baseResp.getErrcode() == 0) {
                            onLogin = onLogin(username, password);
                        } else {
                            // The toast is skipped when the server message is empty.
                            if(!TextUtils.isEmpty(baseResp.getErrmsg())){
                                ToastUtil.shortShow(baseResp.getErrmsg());
                            }
                            // Completes with no items, so the subscriber receives only
                            // onCompleted.
                            onLogin = Observable.empty();
                        }

                        return onLogin;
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
                        // A login reply with a non-zero errcode only hides the dialog. The view is
                        // not told.
                        if (loginResultResp != null) {
                            if (loginResultResp.getErrcode()==0){
                                if (getIBaseView() != null) {
                                    getIBaseView().loadSuccess(loginResultResp.getData());
                                }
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
                        super.onCompleted();
                        hideWaitDialog();
                    }
                });
    }

    /**
     * Runs only after a successful register, before the login request is made. It shows the
     * success toast, sets the new-user flag and stores SignUtil.getAESDecodeString(username)
     * through setLoginMacAddress. It returns the login Observable that flatMap splices in, with
     * "0" passed as the fixed third argument.
     */
    private Observable<BaseTResp<LoginResultResp>> onLogin(String username, String password){

        ToastUtil.shortShow(R.string.register_success);
        SharedPreUtil.setIsNewUser(getIBaseView().getContext(), true);
        PersonAppHolder.CacheData.setLoginMacAddress(SignUtil.getAESDecodeString(username));
        return HttpFactory.getsLoginApi().login(username, password, "0");
    }
}
