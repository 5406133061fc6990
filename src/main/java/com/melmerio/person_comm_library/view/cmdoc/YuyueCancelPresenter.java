/*
 * Sends a cancel or refund reason to the common API and reports back to the view. Both methods
 * follow one pattern: the request is observed on the Android main thread, a wait dialog opens when
 * the subscriber starts, and it closes on either result. Only a delivered response calls the
 * view's addSuccess.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class YuyueCancelPresenter extends BasePresenter<YuyueCancelContract
        .IYuyueCancelView> implements YuyueCancelContract.IYuyueCancelPresenter {


    public YuyueCancelPresenter(YuyueCancelContract.IYuyueCancelView iBaseView) {
        super(iBaseView);
    }


    @Override
    public void addCancel(String bespeak_id, String reason) {

        HttpFactory.getCommonApi()
                .addCancelReason(bespeak_id, reason)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Shown when the subscription starts, before the response arrives, and
                        // hidden again in both onNext and onError.
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<Void> voidBaseTResp) {
                        // Any response reaching onNext counts as success; its body is not read,
                        // unlike the errcode check in YuyueCmDetailPresenter.
                        getIBaseView().hideWaitDialog();
                        getIBaseView().addSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the dialog is hidden; the view gets no
                        // failure callback, so the screen stays open and the user can submit
                        // again.
                        super.onError(e);
                        getIBaseView().hideWaitDialog();
                    }
                });
    }

    @Override
    public void addPriceCancel(String bespeak_id, String reason) {
        // Same flow as addCancel, differing only in the endpoint called.
        HttpFactory.getCommonApi()
                .addCancelPriceReason(bespeak_id, reason)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<Void> voidBaseTResp) {
                        getIBaseView().hideWaitDialog();
                        getIBaseView().addSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getIBaseView().hideWaitDialog();
                    }
                });

    }


}
