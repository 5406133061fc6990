/*
 * Sends the two change-phone requests through the user API and turns the replies into view
 * callbacks on the Android main thread. Each request shows a wait dialog when it starts and hides
 * it on a reply, or on an error while a view is attached. An errcode of 0 means success; any other
 * code shows the server's errmsg. A code request reports either success or error to the view. A
 * reset reports only success, so a rejected reset leaves the screen open with just the toast.
 */
package com.melmerio.person_comm_library.view.userinfo;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class ChangePhonePresenter extends BasePresenter<ChangePhoneContract.IChangePhoneView> implements ChangePhoneContract.IChangePhonePresenter {
    public ChangePhonePresenter(ChangePhoneContract.IChangePhoneView view) {
        super(view);
    }

    @Override
    public void getVerifyCode(String mobile, int type) {
        HttpFactory.getUserApi().getVerifyCode(mobile, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onStart() {
                        // The dialog goes up before the request; the reply and error paths below
                        // take it down.
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<Void> baseBean) {
                        if(getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                            // A null reply only hides the dialog, and neither view callback fires.
                            if (null != baseBean) {
                                if (baseBean.getErrcode() == 0) {
                                    // The "code sent" toast is shown before the view starts its
                                    // countdown.
                                    ToastUtil.shortShow(R.string.phone_verify_code_has_send);
                                    if (getIBaseView() != null) {
                                        getIBaseView().getVerifyCodeSuccess();
                                    }
                                } else {
                                    ToastUtil.shortShow(baseBean.getErrmsg());
                                    if (getIBaseView() != null) {
                                        getIBaseView().getVerifyCodeError();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                            // A failed request also re-enables the get-code button through
                            // getVerifyCodeError. The base subscriber's own error handling runs
                            // after the view is updated.
                            getIBaseView().getVerifyCodeError();
                        }
                        super.onError(e);
                    }
                });
    }

    @Override
    public void resetPhone(String password, String mobileNumber, String validateCode, String type) {
        HttpFactory.getUserApi().resetPhone(password, mobileNumber, validateCode, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onStart() {
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<Void> baseBean) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                            if (null != baseBean) {
                                // Only errcode 0 reaches the view; other codes get just a toast,
                                // and the user can correct the input and submit again.
                                if (baseBean.getErrcode() == 0) {
                                    getIBaseView().resetPhoneSuccess();
                                } else {
                                    ToastUtil.shortShow(baseBean.getErrmsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getIBaseView() != null) {
                            // The screen stays open after a failed reset; only the dialog is
                            // removed here.
                            getIBaseView().hideWaitDialog();
                        }
                        super.onError(e);
                    }
                });
    }
}
