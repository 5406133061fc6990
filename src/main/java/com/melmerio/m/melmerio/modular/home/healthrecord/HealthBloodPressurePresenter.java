/*
 * Loads blood pressure pages from the health API and routes the reply to the list view on the main
 * thread. The paging base class calls doLoadMoreReq, which always asks with a begin value of "0"
 * and the current page. The reply's error code then decides the outcome: rows are loaded, a single
 * no-data footer is shown, or the server message is toasted. Only the success path calls the
 * view's update hook and removes the footer.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.view.LayoutInflater;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthBloodPresResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 功 能：血压列表
 */

public class HealthBloodPressurePresenter extends BasePresenterRecycle<HealthBloodPressureContract.IHealthBloodPressureView, HealthBloodPresResp.BloodPressure> implements HealthBloodPressureContract.IHealthBloodPressurePresenter {

    public HealthBloodPressurePresenter(HealthBloodPressureContract.IHealthBloodPressureView iBaseView) {
        super(iBaseView);
    }

    /**
     * pageSize is not passed on; only currentPage reaches the request.
     */
    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        getBloodPressureData("0", currentPage);
    }

    @Override
    public void getBloodPressureData(String searchBegin, int page) {
        // observeOn moves onNext and onError to the main thread, which the view and adapter calls
        // below need.
        HttpFactory.getHealthApi().getBloodPressureData(searchBegin, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<HealthBloodPresResp>>() {
                    @Override
                    public void onNext(BaseTResp<HealthBloodPresResp> healthBloodPresRespBaseTResp) {
                        if (healthBloodPresRespBaseTResp != null) {
                            if (healthBloodPresRespBaseTResp.getErrcode() == 0) {
                                // Success hands the list to RecycleViewDataUtil together with this
                                // presenter, then asks the view to update, and drops any no-data
                                // footer left by an earlier empty reply.
                                RecycleViewDataUtil.loadSuccess(healthBloodPresRespBaseTResp.getErrcode(), healthBloodPresRespBaseTResp.getData().getList(), HealthBloodPressurePresenter.this);
                                getIBaseView().update();
                                if (getIBaseView().getAdapter().getFooterLayoutCount() > 0) {
                                    getIBaseView().getAdapter().removeAllFooterView();
                                }
                            } else if (healthBloodPresRespBaseTResp.getErrcode() == 400007) {
                                getIBaseView().refreshComplete();
                                if (getIBaseView().getAdapter().getFooterLayoutCount() < 1) {
                                    View view = LayoutInflater.from(getIBaseView().getContext()).inflate(R.layout.no_data_layout, getIBaseView().getPtr(), false);
                                    getIBaseView().getAdapter().addFooterView(view);
                                }
                            }else if (healthBloodPresRespBaseTResp.getErrcode() == 400009) {
                                getIBaseView().showNoMoreView();
                                if (getIBaseView().getAdapter().getFooterLayoutCount() < 1) {
                                    View view = LayoutInflater.from(getIBaseView().getContext()).inflate(R.layout.no_data_layout, getIBaseView().getPtr(), false);
                                    getIBaseView().getAdapter().addFooterView(view);
                                }
                            }else {
                                // Any other code ends the refresh and shows the server's errmsg as
                                // a short toast; the list and footer are left as they were.
                                getIBaseView().refreshComplete();
                                ToastUtil.shortShow(healthBloodPresRespBaseTResp.getErrmsg());
                            }
                        }
                    }

                    // A failed request runs the subscriber's default error handling first, then
                    // switches the view to its no-data state.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getIBaseView().showLoadNoDataView();
                    }
                });
    }
}
