/*
 * Loads lipid pages from the health API and hands the results to the view on the main thread. The
 * base paging calls doLoadMoreReq, which always asks for source "0". A success passes the list to
 * RecycleViewDataUtil.loadSuccess, refreshes the header and clears any footer. Codes 400007 and
 * 400009 end loading and add one no_data_layout footer, and the footer count check keeps repeated
 * responses from stacking it. A null response or any other code does nothing, and a failed request
 * shows the view's no-data state.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.view.LayoutInflater;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthlipidResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import rx.android.schedulers.AndroidSchedulers;

public class HealthlipidPresenter extends BasePresenterRecycle<HealthlipidContract.IHealthlipidView, HealthlipidResp.Lipid> implements HealthlipidContract.IHealthlipidPresenter {

    public HealthlipidPresenter(HealthlipidContract.IHealthlipidView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // pageSize is not sent; for example, page 2 becomes the request ("0", "2").
        getLipidPressureData("0", currentPage + "");

    }

    @Override
    public void getLipidPressureData(String source, String page) {
        HttpFactory.getHealthApi()
                .getLipidPressureData(source, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<HealthlipidResp>>() {
                    @Override
                    public void onNext(BaseTResp<HealthlipidResp> healthlipidRespBaseTResp) {
                        if (healthlipidRespBaseTResp != null) {
                            if (healthlipidRespBaseTResp.getErrcode() == 0) {
                                // A success is assumed to carry non-null data with a list.
                                RecycleViewDataUtil.loadSuccess(healthlipidRespBaseTResp.getErrcode(),healthlipidRespBaseTResp.getData().getList(),HealthlipidPresenter.this);
                                // Called after loadSuccess so the adapter already holds the new
                                // list when update() reads its first item.
                                getIBaseView().update();
                                if (getIBaseView().getAdapter().getFooterLayoutCount()>0){
                                    getIBaseView().getAdapter().removeAllFooterView();
                                }
                            }else if (healthlipidRespBaseTResp.getErrcode() == 400007) {
                                // 400007 only ends the refresh, while 400009 below shows the
                                // no-more state; both then add the same footer.
                                getIBaseView().refreshComplete();

                                if (getIBaseView().getAdapter().getFooterLayoutCount()<1){
                                    View inflate = LayoutInflater.from(getIBaseView().getContext()).inflate(R.layout.no_data_layout, getIBaseView().getPtr(), false);
                                    getIBaseView().getAdapter().addFooterView(inflate);
                                }
                            } else if (healthlipidRespBaseTResp.getErrcode() == 400009) {
                                getIBaseView().showNoMoreView();

                                if (getIBaseView().getAdapter().getFooterLayoutCount()<1){
                                    View inflate = LayoutInflater.from(getIBaseView().getContext()).inflate(R.layout.no_data_layout, getIBaseView().getPtr(), false);
                                    getIBaseView().getAdapter().addFooterView(inflate);
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super runs first so YSubscriber's own error handling still happens
                        // before the view switches to its no-data state.
                        super.onError(e);
                        getIBaseView().showLoadNoDataView();
                    }
                });
    }
}
