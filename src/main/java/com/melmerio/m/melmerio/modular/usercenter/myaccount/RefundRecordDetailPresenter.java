/*
 * Fetches a refund record's detail and submits a refund application through the user API,
 * delivering each result to the view on the Android main thread. Both requests follow one pattern:
 * an errcode of 0 counts as success and the payload goes to a success callback, any other errcode
 * sends errmsg to loadFail, and a transport error sends the exception message to loadFail. Because
 * both requests report failures through loadFail, the view cannot tell from that callback which of
 * the two failed.
 */
package com.melmerio.m.melmerio.modular.usercenter.myaccount;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.InquiryRefundResp;
import com.melmerio.person_comm_library.model.bean.resp.RefundRecordDetailResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 类说明：退款详情的presenter
 */
public class RefundRecordDetailPresenter extends BasePresenter<RefundRecordDetailContract.IRefundRecordDetailView> implements RefundRecordDetailContract.IRefundRecordDetailPresenter {
    public RefundRecordDetailPresenter(RefundRecordDetailContract.IRefundRecordDetailView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void loadRefundDetailData(String refundId) {
        // Results are observed on the main thread, so the subscriber below can call view methods
        // that touch the UI directly.
        HttpFactory.getUserApi()
                .getRefundDetail(refundId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<RefundRecordDetailResp>>() {
                    @Override
                    public void onNext(BaseTResp<RefundRecordDetailResp> data) {
                        // A null view means there is nothing to update, so the response is dropped
                        // without any callback.
                        if (getIBaseView() != null ) {
                            if (data.getErrcode() == 0) {
                                getIBaseView().loadSuccess(data.getData());
                            } else {
                                getIBaseView().loadFail(data.getErrmsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, before the view is
                        // told.
                        super.onError(e);
                        if (getIBaseView() != null) {
                            getIBaseView().loadFail(e.getMessage());
                        }
                    }
                });
    }


    @Override
    public void sendApplyRefund(String doctorId, String applyId,String topicId, String refundReason){
        // The four arguments are forwarded to the API in this order; a successful payload is an
        // InquiryRefundResp and goes to applyRefundSuccess rather than loadSuccess.
        HttpFactory.getUserApi()
                .sendApplyRefund(doctorId,applyId,topicId,refundReason)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<InquiryRefundResp>>() {
                    @Override
                    public void onNext(BaseTResp<InquiryRefundResp> data) {
                        if (getIBaseView() != null) {
                            if (data.getErrcode() == 0) {
                                getIBaseView().applyRefundSuccess(data.getData());
                            }else{

                                getIBaseView().loadFail(data.getErrmsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        if (getIBaseView() != null) {
                            getIBaseView().loadFail(e.getMessage());
                        }
                    }
                });
    }
}
