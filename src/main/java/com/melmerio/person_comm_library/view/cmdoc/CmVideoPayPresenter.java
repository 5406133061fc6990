/*
 * Sends the booking id and pay type to payCmYuyue and shows a wait dialog while the request runs.
 * When the reply arrives it hides the dialog, then either forwards the data to the view or shows
 * the server message as a toast. Results are observed on the Android main thread, so the view
 * calls run on the UI thread.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.model.yzp.PayTuwenBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class CmVideoPayPresenter extends BasePresenter<CmVideoPayContract.ICmVideoPayView> implements CmVideoPayContract.ICmVideoPayPresenter {

    public CmVideoPayPresenter(CmVideoPayContract.ICmVideoPayView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void payCase(String bespeak_id, String pay_type) {
        HttpFactory.getCommonApi().payCmYuyue(bespeak_id, pay_type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<PayTuwenBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(PayTuwenBean tuWenPayTeam) {
                        getIBaseView().hideWaitDialog();
                        // An errcode of 0 means success. Any other code shows errmsg as a short
                        // toast and skips paySuccess, so no pay SDK starts.
                        if(tuWenPayTeam.getErrcode() == 0){
                            getIBaseView().paySuccess(tuWenPayTeam);
                        }else{
                            ToastUtil.shortShow(tuWenPayTeam.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // YSubscriber's own error handling runs first, and then the dialog is
                        // hidden so it does not stay on screen after a failed request.
                        super.onError(e);
                        getIBaseView().hideWaitDialog();
                    }
                });
    }
}
