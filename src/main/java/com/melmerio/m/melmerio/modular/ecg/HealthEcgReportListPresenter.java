/*
 * Fetches the whole ECG report list in one request and hands the result, with this presenter, to
 * RecycleViewDataUtil for the view.
 */
package com.melmerio.m.melmerio.modular.ecg;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.HealthEcgReportResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class HealthEcgReportListPresenter extends BasePresenterRecycle<HealthEcgReportListContract.IHealthEcgReportListView, HealthEcgReportResp> implements HealthEcgReportListContract.IHealthEcgReportListPresenter {
    public HealthEcgReportListPresenter(HealthEcgReportListContract.IHealthEcgReportListView iBaseView) {
        super(iBaseView);
    }

    /** The whole list comes in one answer: no next page to ask for. */
    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public void doLoadMoreReq(int current, int mPageSize) {
        // Ignores current and mPageSize and fetches the whole list again through getList.
        this.getList();
    }

    @Override
    public void getList() {
        // Results are delivered on the Android main thread. onNext passes the errcode and data,
        // with this presenter, to RecycleViewDataUtil.loadSuccess.
        HttpFactory.getCommonApi().getEcgList().observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<List<HealthEcgReportResp>>>() {
            @Override
            public void onNext(BaseTResp<List<HealthEcgReportResp>> listBaseTResp) {
                RecycleViewDataUtil.loadSuccess(listBaseTResp.getErrcode(), listBaseTResp.getData(), HealthEcgReportListPresenter.this);
            }
        });
    }
}
