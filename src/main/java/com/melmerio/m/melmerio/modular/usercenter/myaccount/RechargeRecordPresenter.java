/*
 * Loads recharge records page by page from the account-detail request. Each page number goes out
 * as a string, and the callbacks run on the main thread. RecycleViewDataUtil passes the error code
 * and the list to this presenter, and a non-empty page makes sure the recharge header is attached
 * once. A failed request shows the load-more failure view.
 */
package com.melmerio.m.melmerio.modular.usercenter.myaccount;

import android.view.LayoutInflater;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.RechargeInfoResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 账户余额-充值记录
 */
public class RechargeRecordPresenter extends BasePresenterRecycle<RechargeRecordContract.IRechargeRecordView, RechargeInfoResp> implements RechargeRecordContract.IRechargeRecordPresenter {
    public RechargeRecordPresenter(RechargeRecordContract.IRechargeRecordView iBaseView) {
        super(iBaseView);
    }

    /**
     * The base recycler paging calls this with the page to fetch, and getRechargeRecord does the
     * work.
     */
    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        getRechargeRecord(currentPage, pageSize);
    }

    private void getRechargeRecord(int currentPage,int pageSize){
        HttpFactory.getUserApi()
                .getAccountDetail(currentPage+"")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<RechargeInfoResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<RechargeInfoResp>> response) {
                        // Skips all updates if the view was detached before the response arrived.
                        if (null != getIBaseView()) {
                            RecycleViewDataUtil.loadSuccess(response.getErrcode(), response.getData(), RechargeRecordPresenter.this);
                            // Only a page with at least one record adds the header, so an empty
                            // history shows no header.
                            if(response.getData().size()>0)
                            {

                                mHeadView = LayoutInflater.from(getIBaseView().getContext()).inflate(R.layout.recharge_head,null);

                                // A header is inflated for every non-empty page, yet this count
                                // check attaches only the first, so later pages leave the list
                                // with one header.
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
                            // Only the load-more failure state is shown here; the list data is not
                            // touched.
                            showLoadMoreFailedView();
                        }
                    }
                });
    }

    private View mHeadView;

}
