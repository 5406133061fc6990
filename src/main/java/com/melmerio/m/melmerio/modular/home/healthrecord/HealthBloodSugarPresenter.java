/*
 * Fetches blood sugar pages from the health API and hands them to the list view on the main
 * thread. The paging base class calls doLoadMoreReq, which sends source "0", type "0" and the page
 * number as the begin text. A zero error code loads the rows, refreshes the header through update
 * and drops any footer. Every other code, and any request error, ends with a single no-data
 * footer.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.view.LayoutInflater;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.BloodSugarResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import rx.android.schedulers.AndroidSchedulers;

public class HealthBloodSugarPresenter extends BasePresenterRecycle<HealthBloodSugarContract.IHealthBloodSugarView, BloodSugarResp.BloodSugar> implements HealthBloodSugarContract.IHealthBloodSugarPresenter {

    public HealthBloodSugarPresenter(HealthBloodSugarContract.IHealthBloodSugarView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // The page number is turned into text, so page 2 is sent as begin "2"; pageSize is not
        // passed on.
        getHealthBloodSugarData("0",currentPage+"", "0");
    }

    @Override
    public void getHealthBloodSugarData(String source, String begin, String type) {
        HttpFactory.getHealthApi().getHealthBloodSugarData(source,"" + begin,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<BloodSugarResp>>() {
                    @Override
                    public void onNext(BaseTResp<BloodSugarResp> bloodSugarRespBaseTResp) {
                        // Only code 0 counts as data; nothing from errmsg is shown to the user on
                        // this path.
                        if (bloodSugarRespBaseTResp.getErrcode() == 0) {
                            // update runs after loadSuccess has been given the new list, and
                            // removing the footer keeps a footer from an earlier empty reply from
                            // trailing real rows.
                            RecycleViewDataUtil.loadSuccess(bloodSugarRespBaseTResp.getErrcode(), bloodSugarRespBaseTResp.getData().getList(), HealthBloodSugarPresenter.this);
                            getIBaseView().update();
                            if (getIBaseView().getAdapter().getFooterLayoutCount() > 0) {
                                getIBaseView().getAdapter().removeAllFooterView();
                            }
                        } else {
                            // 400007, 400009 and any other code: the refresh ends and the no-data
                            // footer shows.
                            getIBaseView().refreshComplete();
                            // The footer count check makes repeated empty replies add only one
                            // footer.
                            if (getIBaseView().getAdapter().getFooterLayoutCount() < 1) {
                                View view = LayoutInflater.from(getIBaseView().getContext()).inflate(R.layout.no_data_layout, getIBaseView().getPtr(), false);
                                getIBaseView().getAdapter().addFooterView(view);
                            }
                        }
                    }

                    // A failed request is shown as the end of the list, with showNoMoreView plus
                    // the same single no-data footer rather than an error view.
                    @Override
                    public void onError(Throwable e) {
                        getIBaseView().showNoMoreView();
                        if (getIBaseView().getAdapter().getFooterLayoutCount() < 1) {
                            View view = LayoutInflater.from(getIBaseView().getContext()).inflate(R.layout.no_data_layout, getIBaseView().getPtr(), false);
                            getIBaseView().getAdapter().addFooterView(view);
                        }

                    }
                });

    }
}
