/*
 * Loads pages of weight records from the health API and pushes them into the list screen. The base
 * recycle presenter calls doLoadMoreReq with a page number. Each response is handled on the main
 * thread: either RecycleViewDataUtil takes the list and update() then refreshes the header, or the
 * refresh ends and a single no-data footer is shown. The footer is added only when none exists,
 * and the next successful load removes it.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.view.LayoutInflater;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthWeightResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import rx.android.schedulers.AndroidSchedulers;

public class HealthWeightPresenter extends BasePresenterRecycle<HealthWeightContract.IHealthWeightView,HealthWeightResp.HealthWeight> implements HealthWeightContract.IHealthWeightPresenter {
    public HealthWeightPresenter(HealthWeightContract.IHealthWeightView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // pageSize is not sent. The source is always "0", and the page goes as its decimal string,
        // so page 2 is sent as "2".
        getHealthWeightData("0", currentPage + "");
    }

    @Override
    public void getHealthWeightData(String source, String page) {
        HttpFactory.getHealthApi().getHealthWeightData(source,page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<HealthWeightResp>>() {
                    @Override
                    public void onNext(BaseTResp<HealthWeightResp> healthWeightRespBaseTResp) {
                        // A null response is ignored entirely: the refresh is not ended and no
                        // footer is added.
                        if(healthWeightRespBaseTResp==null){
                            return;
                        }
                        if (healthWeightRespBaseTResp.getErrcode() == 0) {
                            RecycleViewDataUtil.loadSuccess(healthWeightRespBaseTResp.getErrcode(), healthWeightRespBaseTResp.getData().getList(), HealthWeightPresenter.this);
                            // update() runs after loadSuccess, so it reads the first row of the
                            // newly loaded data.
                            getIBaseView().update();
                            // This removes the no-data footer that an earlier failure or error may
                            // have added.
                            if(getIBaseView().getAdapter().getFooterLayoutCount()>0){
                                getIBaseView().getAdapter().removeAllFooterView();
                            }
                        } else {
                            // 400007, 400009 and any other code: the refresh ends and the no-data
                            // footer shows.
                            getIBaseView().refreshComplete();
                            // The count check keeps repeated failures from stacking several
                            // no-data footers.
                            if(getIBaseView().getAdapter().getFooterLayoutCount()<1){
                                View	viewCache = LayoutInflater.from(getIBaseView().getContext()).inflate(R.layout.no_data_layout, getIBaseView().getPtr(), false);
                                getIBaseView().getAdapter().addFooterView(viewCache);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request take the same footer path as a non-zero errcode,
                        // but they call showNoMoreView instead of refreshComplete.
                        getIBaseView().showNoMoreView();
                        if(getIBaseView().getAdapter().getFooterLayoutCount()<1){
                            View	viewCache = LayoutInflater.from(getIBaseView().getContext()).inflate(R.layout.no_data_layout, getIBaseView().getPtr(), false);
                            getIBaseView().getAdapter().addFooterView(viewCache);
                        }
                    }
                });
    }
}
