/*
 * Submits a new appointment booking and requests an SMS verification code, reporting each outcome
 * to the detail view. Both calls observe on the main thread, show a wait dialog when the
 * subscriber starts and hide it before any view callback. Booking success depends on the
 * response's errcode. A failed SMS request reports getSmsFail whether the server returned an error
 * code or the request itself failed.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.model.bean.resp.BeSpeakResp;
import com.melmerio.person_comm_library.model.yzp.VCodeBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 预约详情页面 业务逻辑
 */

public class YuyueCmDetailPresenter extends BasePresenter<YuyueCmDetailContract
        .IYuyueCmDetailView> implements YuyueCmDetailContract.IYuyueCmDetailPresenter {


    public YuyueCmDetailPresenter(YuyueCmDetailContract.IYuyueCmDetailView iBaseView) {
        super(iBaseView);
    }


    @Override
    public void addBespeakCase(String paiBanId, String name, String sex, String mobile, String birthday, String cridNo, String is_online, String doctor_id, String allergic, String describe, String code, String if_marriage) {
        // All twelve fields are passed through unchanged in the same order; none is checked here.
        HttpFactory
                .getsNetHospitalApi()
                .addBespeak(paiBanId, name, sex, mobile, birthday, cridNo, is_online, doctor_id,
                        allergic, describe, code, if_marriage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BeSpeakResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BeSpeakResp beSpeakResp) {
                        getIBaseView().hideWaitDialog();
                        // errcode 0 hands the new bespeak id to the view; any other value only
                        // toasts the server's errmsg, and the view gets no failure callback.
                        if (beSpeakResp.getErrcode()==0) {
                            getIBaseView().addSpeakSuccess(beSpeakResp.getBespeak_id());
                        }else {
                            ToastUtil.shortShow(beSpeakResp.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a failed request only the dialog is closed; no toast or view callback
                        // follows here.
                        getIBaseView().hideWaitDialog();
                    }
                });
    }

    @Override
    public void getVeCode(String mobile) {
        HttpFactory
                .getsLoginApi()
                .getVerifyCodeSpeak(mobile, 1, "888888")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<VCodeBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(VCodeBean vCodeBean) {
                        getIBaseView().hideWaitDialog();
                        // errcode 0 means the code was sent; any other value reports failure.
                        if (vCodeBean.errcode == 0) {
                            getIBaseView().getSmsSuccess();
                        } else {
                            getIBaseView().getSmsFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getIBaseView().hideWaitDialog();
                        // Request errors also end in getSmsFail, so the view handles a server
                        // refusal and a failed request the same way.
                        getIBaseView().getSmsFail();
                    }
                });
    }

}
