/*
 * Creates recharge orders over HTTP for the recharge screen and reports the outcome to it. Each
 * request shows a wait dialog on start and hides it on response or error. An errcode of 0 passes
 * the payment token to loadSuccess; other codes and errors go to loadFail. Responses are observed
 * on the Android main thread, so the view callbacks can touch the UI directly.
 */
package com.melmerio.person_comm_library.view.userinfo.myaccount;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.model.bean.AlipayRechargeBean;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 描述 余额充值
 */

public class BalanceRechargePresenter extends BasePresenter<BalanceRechargeContract.IBalanceRechargeView> implements BalanceRechargeContract.IBalanceRechargePresenter {
    public BalanceRechargePresenter(BalanceRechargeContract.IBalanceRechargeView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void getWechatOrder(String rechargeMoney) {
        HttpFactory.getCommonApi()
                .getBalanceRechargeWeChatOrder(rechargeMoney + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<String>>() {
                    @Override
                    public void onStart() {
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<String> bean) {
                        // The view can be gone by the time the response arrives, so each callback
                        // checks it first. A null body only hides the dialog and returns.
                        if (getIBaseView() == null) return;
                        getIBaseView().hideWaitDialog();
                        if (bean == null) return;
                        if (bean.getErrcode() == 0) {
                            // For WeChat, the whole data string is the token handed to the
                            // activity.
                            String contentid = bean.getData();
                            getIBaseView().loadSuccess(contentid);
                        } else {
                            ToastUtil.shortShow(bean.getErrmsg());
                            getIBaseView().loadFail(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base subscriber handles the error, the exception message
                        // becomes the failure text.
                        super.onError(e);
                        if (getIBaseView() == null) return;
                        getIBaseView().hideWaitDialog();
                        getIBaseView().loadFail(e.getMessage());
                    }
                });
    }

    @Override
    public void getAlipayOrder(String rechargeMoney, String payType) {
        // Unlike the WeChat call, this request also sends the pay-type code.
        HttpFactory.getCommonApi()
                .getBalanceRechargeAlipayOrder(rechargeMoney + "", payType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<AlipayRechargeBean>>() {
                    @Override
                    public void onStart() {
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<AlipayRechargeBean> bean) {
                        if (getIBaseView() == null) return;
                        getIBaseView().hideWaitDialog();
                        if (bean == null) return;
                        if (bean.getErrcode() == 0) {
                            // The Alipay token is the prepay_id field of the response data object.
                            String contentid = bean.getData().getPrepay_id();
                            getIBaseView().loadSuccess(contentid);
                        } else {
                            // Failures here report the server's errmsg.
                            getIBaseView().loadFail(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getIBaseView() == null) return;
                        getIBaseView().hideWaitDialog();
                        getIBaseView().loadFail(e.getMessage());
                    }
                });
    }

    @Override
    public void setIntegral(String point_code) {

    }
}
