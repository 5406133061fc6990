/*
 * Loads consumption records page by page for the recycler view. doLoadMoreReq sends the page
 * number to the payment-detail request, and the callbacks run on the main thread.
 * RecycleViewDataUtil passes the error code and the list to this presenter. When a page has rows,
 * a header is attached to the adapter once; a failed request shows the load-more failure view.
 */
package com.melmerio.m.melmerio.modular.usercenter.myaccount;

import android.view.LayoutInflater;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.ConsumeInfoResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 账户余额-消费记录
 */
public class ConsumeRecordPresenter extends BasePresenterRecycle<ConsumeRecordContract.IConsumeRecordView, ConsumeInfoResp> implements ConsumeRecordContract.IConsumeRecordPresenter {
    public ConsumeRecordPresenter(ConsumeRecordContract.IConsumeRecordView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        getConsumeRecord(currentPage, pageSize);
    }

    private void getConsumeRecord(int currentPage, int pageSize){
        // The page number is sent as a string, so page 2 becomes "2". observeOn moves the
        // callbacks to the main thread so they can touch views.
        HttpFactory.getCommonApi()
                .getPaymentDetail(currentPage+"")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<ConsumeInfoResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<ConsumeInfoResp>> response) {
                        // The view may be detached before the response arrives, so nothing is
                        // updated while getIBaseView returns null.
                        if (null != getIBaseView()) {
                            RecycleViewDataUtil.loadSuccess(response.getErrcode(), response.getData(),ConsumeRecordPresenter.this);
                            if(null != response && response.getData().size()>0){
                                // A header is inflated on each non-empty page, but the count check
                                // below attaches only the first. After pages 1 and 2 the adapter
                                // still holds one header.
                                mHeadView  = LayoutInflater.from(getIBaseView().getContext()).inflate(R.layout.consumer_head,null);
                                if(getIBaseView().getAdapter().getHeaderLayoutCount()<1){
                                    getIBaseView().getAdapter().addHeaderView(mHeadView);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (null != getIBaseView()) {
                            showLoadMoreFailedView();
                        }
                    }
                });
    }

    private View mHeadView;

}
