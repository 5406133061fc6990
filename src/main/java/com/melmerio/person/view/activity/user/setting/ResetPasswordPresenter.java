/*
 * Sends a password change through HttpFactory's user API and reports back to the view on the main
 * thread. The wait dialog appears when the subscription starts and is hidden on either a response
 * or an error. loadSuccess is called only when errcode is 0, so any other errcode just closes the
 * dialog.
 */
package com.melmerio.person.view.activity.user.setting;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContract.IResetPasswordView>
        implements ResetPasswordContract.IResetPasswordPresenter {
    public ResetPasswordPresenter(ResetPasswordContract.IResetPasswordView view) {
        super(view);
    }

    @Override
    public void resetPassword(String passwordNew, String passwordOld) {
        // Arguments go new then old, as the contract declares; observeOn delivers results on the
        // Android main thread so the view can update its widgets.
        HttpFactory.getUserApi().changePassword(passwordNew, passwordOld)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onStart() {
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<Void> voidBaseTResp) {
                        // The view may be detached by the time the response arrives, so it is
                        // checked before use.
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                            if (voidBaseTResp.getErrcode() == 0) {
                                    getIBaseView().loadSuccess("");

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError keeps YSubscriber's own error handling; this override only
                        // adds hiding the dialog.
                        super.onError(e);
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                        }
                    }
                });
    }
}
